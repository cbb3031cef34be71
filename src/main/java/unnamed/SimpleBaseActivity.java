package unnamed;

import androidx.activity.ComponentActivity;

/** Base of the activities without injected components: the platform's ComponentActivity. */
public abstract class SimpleBaseActivity extends ComponentActivity {
}
