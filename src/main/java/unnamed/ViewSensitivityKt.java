package unnamed;

import android.view.View;

public abstract class ViewSensitivityKt
{
    /**
     * Marks the view's content as sensitive when {@code sensitive} is true,
     * otherwise lets the framework decide.
     */
    public static final void setContentSensitive(View view,
                                                 boolean sensitive)
    {
        if (sensitive)
        {
            // setContentSensitivity needs API level 35.
            view.setContentSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE);
            return;
        }
        view.setContentSensitivity(View.CONTENT_SENSITIVITY_AUTO);
    }

    /**
     * Requests the given frame rate for the view.
     */
    public static final void setFrameRate(View view,
                                          float frameRate)
    {
        // setRequestedFrameRate needs API level 35.
        view.setRequestedFrameRate(frameRate);
    }

}
