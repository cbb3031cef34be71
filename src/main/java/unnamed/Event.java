package unnamed;

import androidx.compose.foundation.interaction.Interaction;

/**
 * Join: the app's name for Compose's interaction marker (hover, focus, press and drag events
 * feed the elevation animations).
 */
public interface Event extends Interaction {
}
