// Stand-in for PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    /**
     * Unlike the game's attack, this only takes one health from a living target.
     */
    public void method_7324(class_1297 target) {
        if (target instanceof class_1309 living) living.health--;
    }
}
