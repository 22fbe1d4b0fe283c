// Stand-in for ItemUsageContext.
package net.minecraft;

public class class_1838 {
}
