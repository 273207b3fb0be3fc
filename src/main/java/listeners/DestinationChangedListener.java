/*
 * Writes the label of each reached destination to the debug log under the tag Navigation.
 * String.valueOf turns a missing label into the text null.
 */
package listeners;

import android.os.Bundle;
import android.util.Log;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Logs each destination the main screen's navigation reaches.
 */
public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        Log.d("Navigation", String.valueOf(destination.getLabel()));
    }
}
