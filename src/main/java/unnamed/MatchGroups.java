package unnamed;

import java.util.regex.Matcher;

/**
 * The match result whose groups GroupsOrReversedList (kind 0) lists; the tree only reads its
 * matcher.
 */
public class MatchGroups {
   public Matcher matcher;
}
