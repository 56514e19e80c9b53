// Stand-in for Minecraft's CreativeInventoryScreen (class_481): the creative tabs, a search box and the
// list of stacks of the selected tab; five rows of nine slots show from the scroll position.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class class_481 extends class_465 {

    private static class_1761 field_2896 = class_7706.groups().get(0);
    private final class_7699 features;
    private final boolean operatorTab;
    private class_342 field_2894;
    private float field_2890;

    public class_481(class_746 player, class_7699 features, boolean operatorTab) {
        super(new class_483(), class_2561.method_43470("Creative Inventory"));
        this.features = features;
        this.operatorTab = operatorTab;
    }

    @Override
    protected void method_25426() {
        field_2894 = method_37063(new class_342(82, 6, ""));
        field_2894.setChangedListener(text -> {
            if (field_2896.method_47312() == class_1761.class_7916.field_41055) method_2464();
        });
        method_47420(features, operatorTab, field_22787.field_1687.registries);
        selectTab(field_2896);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The game draws the tab icons instead; this only records the selected tab's id and every
        // tab's id.
        context.lines.add("tab: " + field_2896.id + " of " + class_7706.groups().stream().map(g -> g.id).toList());
    }

    public void selectTab(class_1761 tab) {
        field_2896 = tab;
        field_2890 = 0;
        method_47421(tab.getDisplayStacks());
    }

    private void method_2464() {
        class_483 handler = (class_483) method_17577();
        handler.field_2897.clear();
        String query = field_2896.method_47312() == class_1761.class_7916.field_41055
                ? field_2894.method_1882().toLowerCase(Locale.ROOT) : "";
        for (class_1799 stack : field_2896.getDisplayStacks()) {
            // Matches the query against the stack's toString text only, unlike the game, whose
            // search goes through its search manager over item names and tooltips.
            if (stack.toString().contains(query)) handler.field_2897.add(stack);
        }
        field_2890 = 0;
        handler.method_2473(0);
    }

    private void method_47421(Collection<class_1799> stacks) {
        class_483 handler = (class_483) method_17577();
        handler.field_2897.clear();
        if (field_2896.method_47312() == class_1761.class_7916.field_41055) {
            method_2464();
        } else {
            handler.field_2897.addAll(stacks);
        }
        handler.method_2473(field_2890);
    }

    public void method_47420(class_7699 enabledFeatures, boolean operatorTabEnabled, class_7225.class_7874 lookup) {
        if (method_60324(null, enabledFeatures, operatorTabEnabled, lookup)) {
            method_47421(field_2896.getDisplayStacks());
        }
    }

    private boolean method_60324(class_1124 searchManager, class_7699 enabledFeatures, boolean operatorTabEnabled,
                                 class_7225.class_7874 lookup) {
        return class_7706.updateDisplayContext(enabledFeatures, operatorTabEnabled, lookup);
    }

    public static class class_483 extends class_1703 {

        public final List<class_1799> field_2897 = new ArrayList<>();

        public void method_2473(float position) {
            int rows = (field_2897.size() + 8) / 9;
            int first = Math.round(position * Math.max(0, rows - 5)) * 9;
            slots.clear();
            slots.addAll(field_2897.subList(Math.min(first, field_2897.size()), Math.min(first + 45, field_2897.size())));
        }
    }
}
