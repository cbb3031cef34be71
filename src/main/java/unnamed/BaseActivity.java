package unnamed;

import androidx.activity.ComponentActivity;

/** Base of the activities with injected components: the platform's ComponentActivity. */
public abstract class BaseActivity extends ComponentActivity {
}
