// Stand-in for LivingEntity.
package net.minecraft;

import java.util.*;

public class class_1309 extends class_1297 {
    public int health = 20;
    final Map<class_1304, class_1799> equipment = new HashMap<>();
    public final Map<class_1320, class_1324> attributes = new HashMap<>();

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
        stack.method_7926(slot).forEach((attribute, modifier) -> {
            if (method_5996(attribute) != null) method_5996(attribute).modifiers.add(modifier);
        });
    }

    /**
     * Empty here, while the game's tick is where equipment changes swap attribute modifiers.
     */
    public void method_5773() {
    }
}
