// Stand-in for Minecraft's ItemGroups (class_7706): the creative tabs, read from the stand-in's content
// file (one line each: tab, id, block or item; the system property standin.content names another file),
// and their entries, built for a display context. Fabric API's MODIFY_ENTRIES_ALL runs for every tab built.
package net.minecraft;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_7706 {

    private static class_1761.class_8128 field_42466;
    private static final List<class_1761> GROUPS = new ArrayList<>();

    static {
        Map<String, class_1761> tabs = new LinkedHashMap<>();
        for (String line : readContent()) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length < 3 || fields[0].startsWith("#")) continue;
            int colon = fields[1].indexOf(':');
            class_2960 id = class_2960.method_60655(fields[1].substring(0, colon), fields[1].substring(colon + 1));
            class_1792 item = fields[2].equals("block")
                    ? new class_1747(class_7923.field_41175.register(id, new class_2248()))
                    : new class_1792();
            class_7923.field_41178.register(id, item);
            tabs.computeIfAbsent(fields[0], name -> new class_1761(name, class_1761.class_7916.CATEGORY)).items.add(item);
        }
        GROUPS.addAll(tabs.values());
        GROUPS.add(new class_1761("search", class_1761.class_7916.field_41055));
    }

    private static List<String> readContent() {
        String file = System.getProperty("standin.content");
        try (BufferedReader reader = file != null ? Files.newBufferedReader(Path.of(file)) : new BufferedReader(
                new InputStreamReader(class_7706.class.getResourceAsStream("/game_content.txt"), StandardCharsets.UTF_8))) {
            return reader.lines().toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static List<class_1761> groups() {
        return GROUPS;
    }

    /** Builds every tab again when the context differs from the last one; true then. */
    public static boolean updateDisplayContext(class_7699 features, boolean operatorTab, class_7225.class_7874 lookup) {
        class_1761.class_8128 context = new class_1761.class_8128(features, operatorTab, lookup);
        if (context.equals(field_42466)) return false;
        field_42466 = context;
        method_47337(context);
        return true;
    }

    private static void method_47337(class_1761.class_8128 context) {
        List<class_1799> searchStacks = new ArrayList<>();
        for (class_1761 group : GROUPS) {
            if (group.method_47312() == class_1761.class_7916.field_41055) {
                group.displayStacks = searchStacks;
                continue;
            }
            // Every item of the tab is listed whatever the features or operator flag, where the
            // game's tabs leave out disabled features and, without the operator tab, operator
            // items.
            group.displayStacks = new ArrayList<>(group.items.stream().map(class_1799::new).toList());
            // Stacks are copied to the search list before the event runs, so entries the event
            // adds miss the search tab; with Fabric API's entries they reach it too.
            searchStacks.addAll(group.displayStacks);
            ItemGroupEvents.MODIFY_ENTRIES_ALL.invoker().modifyEntries(group, new FabricItemGroupEntries(group.displayStacks));
        }
    }
}
