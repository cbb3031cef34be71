/*
 * Mutable holder of a settable name and a list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedList
{
    public final ArrayList items;
    public String name;
    
    {
        items = new ArrayList();
    }
}
