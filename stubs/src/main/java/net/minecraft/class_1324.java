// Stand-in for EntityAttributeInstance.
package net.minecraft;

import java.util.*;

public class class_1324 {
    public final Set<class_1322> modifiers = new HashSet<>();

    /**
     * Matches modifiers by object identity here, unlike the real class.
     */
    public boolean method_6196(class_1322 modifier) {
        return modifiers.contains(modifier);
    }

    public void method_6202(class_1322 modifier) {
        modifiers.remove(modifier);
    }
}
