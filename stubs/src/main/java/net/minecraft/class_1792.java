// Stand-in for Item.
package net.minecraft;

import com.google.common.collect.*;

public class class_1792 {
    public final Multimap<class_1320, class_1322> modifiers = HashMultimap.create();
    public int maxDamage;
}
