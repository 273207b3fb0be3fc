package listeners;

import com.galvafen.izimath.R;

/**
 * The styleable attributes MaterialSearchView reads from its layout tag.
 */
public final class SearchViewStyleable {
    /**
     * The same array as R.styleable.MaterialSearchView, so its index constants apply.
     */
    public static final int[] attributes = R.styleable.MaterialSearchView;
}
