/*
 * Shows level, time and difficulty from the arguments above a banner ad, with play, home and share
 * buttons. Play reports "play" to resultListener and closes the dialog. Home reports "finish",
 * closes the dialog, finishes the host activity and opens GameActivity with the level index. In
 * onStart a BackKeyListener is attached to the dialog to handle key presses.
 */
package com.galvafen.izimath.ui.challenge;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galvafen.izimath.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import listeners.BackKeyListener;
import listeners.ReplayCallback;
import ads.AdManager;
import ads.AdSpec;

public class GameDialog extends DialogFragment implements View.OnClickListener {
    public int levelIndex = 0;
    /**
     * Cast to ReplayCallback on each click; when it is null, the dialog closes without reporting a
     * result.
     */
    public GameDialogListener resultListener;

    public static final int INITIAL_INDEX = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_dialog, container, false);

        MaterialButton btnPlay = view.findViewById(R.id.btn_play);
        ImageButton btnHome = view.findViewById(R.id.btn_home);
        ImageButton btnShare = view.findViewById(R.id.btn_share);

        TextView txt1 = view.findViewById(R.id.txt1);
        TextView txt2 = view.findViewById(R.id.txt2);
        TextView txt3 = view.findViewById(R.id.txt3);

        AdView adView = view.findViewById(R.id.ad_banner_dialog);
        // A new banner request is made every time the view is created, including after a rotation.
        AdSpec bannerAdRequest = new AdSpec(new AdSpec.Builder());
        adView.loadAd(bannerAdRequest);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String typeArg = arguments.getString("type", "Easy");
            // Same mapping as the finish dialog: 0, 1 or 2 for the easy, medium and advanced
            // strings, and 3 for anything else.
            levelIndex = typeArg.equals(getString(R.string.easy)) ? 0 : typeArg.equals(getString(R.string.medium)) ? 1 :
                    typeArg.equals(getString(R.string.advanced)) ? 2 : 3;
            txt1.setText(getString(R.string.level, arguments.getInt("level", 1), 10));
            txt2.setText(getString(R.string.time, arguments.getString("timer", "0:0")));
            txt3.setText(getString(R.string.info_level, typeArg));
        }

        btnPlay.setOnClickListener(this);
        btnHome.setOnClickListener(this);
        btnShare.setOnClickListener(this);

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The key listener is set here rather than in onCreateView because the Dialog object
        // exists by onStart; requireNonNull fails at once if it does not.
        Dialog dialog = Objects.requireNonNull(getDialog());
        dialog.setOnKeyListener(new BackKeyListener(this));
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_play) {
            if (resultListener != null) {
                ((ReplayCallback) resultListener).onResult("play");
            }
            dismiss();
        } else if (v.getId() == R.id.btn_home) {
            Intent gameActivity = new Intent(getContext(), GameActivity.class);
            // The index is stored under "level", the key GameActivity is started with from the
            // finish dialog too.
            gameActivity.putExtra("level", levelIndex);

            // "finish" is reported before the dialog and activity close, so the callback runs
            // while both are still attached.
            if (resultListener != null) {
                ((ReplayCallback) resultListener).onResult("finish");
            }
            dismiss();
            requireActivity().finish();

            startActivity(gameActivity, null);
        } else if (v.getId() == R.id.btn_share) {
            AdManager.share(getContext());
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Theme_Izimath);
    }

    public interface GameDialogListener {}
}
