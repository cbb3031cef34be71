package unnamed

/** s24 is emoji2's EmojiSpan, the span EmojiCompat puts over each emoji it processed. */
typealias s24 = androidx.emoji2.text.EmojiSpan
