/*
 * Parcelable holder for two lists that converts itself into a ProtoParserC message by filling a
 * builder with the items and then the tags.
 */
package unnamed;

import android.os.Parcelable;

import java.util.List;

public final class ListPayload extends ProtoParcelable {
    public static final Parcelable.Creator<ListPayload> CREATOR = new TypedParcelCreator((byte) 7);
    public final List items;
    public final List tags;

    public ListPayload(List items, List tags) {
        this.items = items;
        this.tags = tags;
    }

    @Override
    public final LiteMessage toProto() {
        ProtoParserS builder = ProtoParserC.newBuilder();
        // copyOnWrite runs before each change so the builder mutates its own instance rather than
        // one shared with an earlier build.
        builder.copyOnWrite();
        ((ProtoParserC) builder.instance).putItems(this.items);
        builder.copyOnWrite();
        ((ProtoParserC) builder.instance).putTags(this.tags);
        return (ProtoParserC) builder.build();
    }
}
