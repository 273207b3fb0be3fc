/*
 * Builds the home screen list: a chart row, a topic-of-day row, a horizontal courses row, then the
 * caller's topics in random order, plus ad rows when an item has type 4. buildItems fills items
 * from summary and a topic list; getItemViewType maps each HomeItem type 0 to 5 to a holder from
 * onCreateViewHolder, and onBindViewHolder fills it. Clicks go out through three listeners: chart
 * clicks through callback, course clicks through courseCallback, and the topic-of-day card through
 * topicOfDayCallback. summary must be set before buildItems, and courses before the courses row
 * binds.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvafen.izimath.R;
import com.google.android.gms.ads.AdView;
import com.izimath.katexmathview.MathView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import ads.AdSpec;
import app.calc.CourseItem;
import app.calc.HomeTopicItem;
import app.calc.ResultParcel;
import app.data.content.IndexListener;
import app.data.content.ViewPositionListener;
import app.data.item.HomeItem;
import compat.ContextResources;

public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for strings, preferences, layout managers and drawables during binding.
     */
    public final Context context;
    /**
     * Shared with the inner TopicAdapter on each bind of the courses row; if null, that row shows
     * no courses.
     */
    public List<CourseItem> courses;
    public final ViewPositionListener courseCallback;
    public final IndexListener topicOfDayCallback;
    /**
     * Raw list of HomeItem, replaced wholesale by buildItems.
     */
    public ArrayList items = new ArrayList();
    /**
     * Carries no methods; chart clicks cast it to HomeFragment to start a game.
     */
    public HomeCallback callback;
    /**
     * Supplies the topic-of-day row's content in buildItems and the requestId sent when that row
     * is clicked.
     */
    public ResultParcel summary;

    public interface HomeCallback {
    }

    public HomeAdapter(Context context, ViewPositionListener viewPositionListener, IndexListener indexListener, HomeCallback homeCallback) {
        this.context = context;
        this.courseCallback = viewPositionListener;
        this.topicOfDayCallback = indexListener;
        this.callback = homeCallback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // HomeItem types 0 to 5 become the view type of the same number; any other type gives -1.
        switch (((HomeItem) this.items.get(position)).type) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                return -1;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout; the holder caches that layout's child views.
        switch (viewType) {
            case 0:
                return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card, parent, false));
            case 1:
                return new TextItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item, parent, false));
            case 2:
                return new CoursesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_recyclerview, parent, false));
            case 3:
                return new TopicDayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_topic, parent, false));
            case 4:
                return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads, parent, false));
            case 5:
                return new ChartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chart, parent, false));
            default:
                return new TextItemViewHolder(null);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Bitmap bmp;
        switch (((HomeItem) this.items.get(position)).type) {
            case 0:
                bmp = BitmapFactory.decodeByteArray(((HomeItem) this.items.get(position)).image, 0, ((HomeItem) this.items.get(position)).image.length);
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                cardViewHolder.image.setImageBitmap(bmp);
                cardViewHolder.title.setText(((HomeItem) this.items.get(position)).title);
                return;
            case 1:
                TextItemViewHolder textItemViewHolder = (TextItemViewHolder) holder;
                textItemViewHolder.titleText.setText(((HomeItem) this.items.get(position)).title);
                textItemViewHolder.mathView.setDisplayText(((HomeItem) this.items.get(position)).text);
                return;
            case 2:
                // A fresh layout manager and TopicAdapter are made on every bind, so a recycled
                // holder never keeps stale courses.
                CoursesViewHolder coursesViewHolder = (CoursesViewHolder) holder;
                // Courses scroll sideways.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
                RecyclerView recyclerView = coursesViewHolder.recycler;
                coursesViewHolder.titleText.setText(this.context.getString(R.string.courses));
                recyclerView.setLayoutManager(layoutManager);
                TopicAdapter adapter = new TopicAdapter(this.courseCallback);
                recyclerView.setAdapter(adapter);
                adapter.items = this.courses;
                adapter.notifyDataSetChanged();
                return;
            case 3:
                bmp = BitmapFactory.decodeByteArray(((HomeItem) this.items.get(position)).image, 0, ((HomeItem) this.items.get(position)).image.length);
                TopicDayViewHolder topicDayViewHolder = (TopicDayViewHolder) holder;
                topicDayViewHolder.courseName.setText(((HomeItem) this.items.get(position)).title);
                topicDayViewHolder.topicName.setText(((HomeItem) this.items.get(position)).text);
                topicDayViewHolder.icon.setImageBitmap(bmp);
                // The listener reads summary at click time, not at bind time.
                topicDayViewHolder.dayCard.setOnClickListener(new HomeClickListener(this));
                return;
            case 4:
                // An empty builder gives a default ad request, loaded anew on each bind.
                AdSpec.Builder builder = new AdSpec.Builder();
                AdSpec adRequest = new AdSpec(builder);
                ((AdViewHolder) holder).adView.loadAd(adRequest);
                return;
            case 5:
                // The file stores one best score per difficulty key.
                SharedPreferences prefs = this.context.getSharedPreferences("my_score", Context.MODE_PRIVATE);
                // picks a random level in 1..5; 4 and 5 both show the ninja level
                int level = new Random().nextInt(5) + 1;
                final String lv;
                switch (level) {
                    case 1:
                        lv = "easy";
                        break;
                    case 2:
                        lv = "medium";
                        break;
                    case 3:
                        lv = "advanced";
                        break;
                    default:
                        lv = "ninja";
                        break;
                }
                // Gives 0 when the level has no stored score yet.
                int score = prefs.getInt(lv, 0);
                // The hint shows only for a level with no score; it is cleared otherwise, as a
                // recycled holder can still carry it.
                if (score == 0) {
                    ChartViewHolder v = (ChartViewHolder) holder;
                    v.chartHint.setText(this.context.getString(R.string.chart_msg));
                } else {
                    ((ChartViewHolder) holder).chartHint.setText("");
                }
                ChartViewHolder chartViewHolder = (ChartViewHolder) holder;
                // Both the button and the card start the level picked on this bind; a rebind may
                // pick a different one.
                chartViewHolder.chartButton.setOnClickListener(new ChartButtonClickListener(this, lv));
                chartViewHolder.chartCard.setOnClickListener(new ChartTitleClickListener(this, lv));
                // Integer math makes this score times ten, so a score of 7 shows 70% and a score
                // of 10 shows 100%.
                int scr = score * 100 / 10;
                String percentage = scr + "%";
                chartViewHolder.progressBar.setProgress(scr);
                chartViewHolder.percentText.setText(percentage);
                int src;
                // Mirrors the level switch above, so the picture always matches lv: 4 and 5 both
                // use the ninja picture.
                switch (level) {
                    case 1:
                        src = R.drawable.easy;
                        break;
                    case 2:
                        src = R.drawable.medium;
                        break;
                    case 3:
                        src = R.drawable.advanced;
                        break;
                    default:
                        src = R.drawable.ninja;
                        break;
                }
                View chartImage = chartViewHolder.chartImage;
                Object lock = ContextResources.lock;
                chartImage.setBackground(ContextResources.DrawableAccess.getDrawable(this.context, src));
                return;
        }
    }


    /**
     * Replaces the whole list, so a full refresh is signalled instead of per-item changes.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void buildItems(List<HomeTopicItem> list) {
        this.items = new ArrayList();
        this.items.add(new HomeItem(5));
        // summary must be non-null here; its source, title and payload make the topic-of-day item.
        this.items.add(new HomeItem(this.summary.source, this.summary.title, this.summary.payload));
        this.items.add(new HomeItem(2));
        // Shuffles the caller's list in place, so the caller sees the new order too.
        Collections.shuffle(list);
        for (HomeTopicItem topic : list) {
            // A topic with no title is built from its content instead.
            if (topic.title == null) {
                this.items.add(new HomeItem(topic.type, topic.content));
            } else {
                this.items.add(new HomeItem(topic.type, topic.title));
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Holds the banner view that case 4 loads an ad into.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public AdView adView;

        public AdViewHolder(View view) {
            super(view);
            this.adView = (AdView) view.findViewById(R.id.ad_banner);
        }
    }

    /**
     * Holds the topic-of-day card's course name, topic name, icon and the card that takes clicks.
     */
    public static final class TopicDayViewHolder extends RecyclerView.ViewHolder {
        public TextView courseName;
        public TextView topicName;
        public CardView dayCard;
        public ImageView icon;

        public TopicDayViewHolder(View view) {
            super(view);
            this.courseName = (TextView) view.findViewById(R.id.course_name);
            this.topicName = (TextView) view.findViewById(R.id.topic_name);
            this.dayCard = (CardView) view.findViewById(R.id.card_topic_day);
            this.icon = (ImageView) view.findViewById(R.id.icon_image);
        }
    }

    /**
     * Holds the title and picture of a type 0 card.
     */
    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView title;


        public ImageView image;

        public CardViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.card_title);
            this.image = (ImageView) view.findViewById(R.id.img_card);
        }
    }


    /**
     * Holds the chart row's percent text, progress bar, level picture, hint, and the card and
     * button that start a game.
     */
    public static final class ChartViewHolder extends RecyclerView.ViewHolder {
        public TextView percentText;
        public TextView chartHint;

        public ProgressBar progressBar;
        public ImageView chartImage;

        public CardView chartCard;
        public Button chartButton;


        public ChartViewHolder(View view) {
            super(view);
            this.percentText = (TextView) view.findViewById(R.id.text_percent);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            this.chartImage = (ImageView) view.findViewById(R.id.img_chart);
            this.chartCard = (CardView) view.findViewById(R.id.cardView3);
            this.chartButton = (Button) view.findViewById(R.id.button_chart);
            this.chartHint = (TextView) view.findViewById(R.id.text_chart);
        }
    }

    /**
     * Holds the title and the math view of a type 1 text row.
     */
    public static final class TextItemViewHolder extends RecyclerView.ViewHolder {
        public MathView mathView;
        public TextView titleText;

        public TextItemViewHolder(View view) {
            super(view);
            this.mathView = (MathView) view.findViewById(R.id.text_item);
            this.titleText = (TextView) view.findViewById(R.id.text_title);
        }
    }


    /**
     * Holds the nested horizontal list and its heading for the courses row.
     */
    public static final class CoursesViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recycler;
        public final TextView titleText;

        public CoursesViewHolder(View view) {
            super(view);
            this.recycler = (RecyclerView) view.findViewById(R.id.myRecyclerView);
            this.titleText = (TextView) view.findViewById(R.id.text_x);
        }
    }
}
