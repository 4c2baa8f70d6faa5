// Stand-in for Minecraft 1.20.1's NarrationMessageBuilder (class_6382): no narrator here.
package net.minecraft;

public interface class_6382 {
}
