package unnamed;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import java.util.AbstractList;
import java.util.List;

/** Kotlin's Regex under the parser's name: match is a whole-input match, or null. */
public final class RegexMatcher {
   public final Regex regex;

   public RegexMatcher(String pattern) {
      this.regex = new Regex(pattern);
   }

   public MatchData match(CharSequence input) {
      MatchResult result = regex.matchEntire(input);
      return result == null ? null : new MatchData(result);
   }
}

/** One match (Kotlin's MatchResult). */
final class MatchData {
   public final MatchResult result;

   MatchData(MatchResult result) {
      this.result = result;
   }

   /** The groups' texts, group 0 being the whole match. */
   public Object groupValues() {
      return new GroupList(result.getGroupValues());
   }
}

/** A match's group texts as a list. */
final class GroupList extends AbstractList<String> {
   private final List<String> values;

   GroupList(List<String> values) {
      this.values = values;
   }

   @Override
   public String get(int index) {
      return values.get(index);
   }

   @Override
   public int size() {
      return values.size();
   }
}
