package unnamed;

import androidx.emoji2.text.flatbuffer.Table;

/**
 * emoji2's flatbuffer Table under the name EmptyTarget (its metadata item) extends.
 */
public class TableReader extends Table {
}
