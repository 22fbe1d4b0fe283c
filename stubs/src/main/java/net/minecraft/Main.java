// Stand-in for the game's start.
package net.minecraft;

/**
 * Picks an item kind from the first argument, feeds the next three numbers to it and its stack,
 * then prints damage, use and attack results.
 */
public class Main {

    public static void main(String[] args) {
        class_1792 item = switch (args[0]) {
            case "armor" -> new class_1738();
            case "tool" -> new class_1831();
            case "ranged" -> new class_1811();
            case "shears" -> new class_1819();
            case "trident" -> new class_1835();
            default -> new class_1792();
        };
        item.maxDamage = Integer.parseInt(args[1]);
        class_1320 attribute = new class_1320();
        item.modifiers.put(attribute, new class_1322());
        class_1799 stack = new class_1799(item);
        stack.method_7974(Integer.parseInt(args[2]));
        class_1657 player = new class_1657();
        player.attributes.put(attribute, new class_1324());
        class_1309 target = new class_1309();
        player.method_5673(item instanceof class_1738 ? class_1304.field_6174 : class_1304.field_6173, stack);
        System.out.println("broken: " + stack.method_7970(Integer.parseInt(args[3]), null, null) + ", damage " + stack.method_7919() + " of " + item.maxDamage);
        System.out.println("use: " + stack.method_7913(null, player, class_1268.field_5808).result() + ", on block: "
                + stack.method_7981(null) + ", on entity: " + stack.method_7920(player, target, class_1268.field_5808));
        player.method_7324(target);
        player.method_5773();
        System.out.println("target health " + target.health + ", modifiers left " + player.method_5996(attribute).modifiers.size());
    }
}
