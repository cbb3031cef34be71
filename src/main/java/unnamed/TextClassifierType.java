package unnamed;

/**
 * The kind of text widget a text-classification session is made for; PlatformCompat passes it to
 * the framework as the widget type ("edittext" or "textview").
 */
public enum TextClassifierType {
   EDIT_TEXT,
   TEXT_VIEW
}
