// Stand-in for Minecraft's MinecraftClient (class_310): one player in one world, the open screen, a task
// queue run each tick, and the player's actions read one per line; after each, a tick and the screen printed.
package net.minecraft;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {

    private static class_310 instance;

    public class_437 field_1755;
    public final class_746 field_1724 = new class_746();
    public final class_638 field_1687 = new class_638();
    public final class_327 field_1772 = new class_327();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        // Here the new screen is always laid out at a fixed 427 by 240 and null just clears it,
        // whereas Minecraft's setScreen sizes the screen from the window's scaled width and
        // height, tells the old screen it is removed, and may swap null for another screen such as
        // the title or death screen.
        if (screen != null) screen.method_25423(this, 427, 240);
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the tasks queued before this tick, then the end-of-tick listeners. */
    public void tick() {
        for (int queued = tasks.size(); queued > 0; queued--) tasks.poll().run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void run(BufferedReader actions) throws IOException {
        for (String line; (line = actions.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            act(line.trim());
            tick();
            printScreen();
        }
    }

    private void act(String line) {
        String[] parts = line.split(" ", 2);
        String argument = parts.length > 1 ? parts[1] : "";
        boolean done = switch (parts[0]) {
            case "key" -> {
                if (argument.equals("ESCAPE")) {
                    if (field_1755 != null) field_1755.method_25419();
                } else if (argument.length() == 1) {
                    class_304.press(Character.toUpperCase(argument.charAt(0)));
                }
                yield argument.equals("ESCAPE") || argument.length() == 1;
            }
            case "open" -> {
                if (argument.equals("creative")) method_1507(new class_481(field_1724, field_1687.features, false));
                if (argument.equals("inventory")) method_1507(new class_490(field_1724));
                yield argument.equals("creative") || argument.equals("inventory");
            }
            case "tab" -> {
                class_1761 tab = class_7706.groups().stream().filter(g -> g.id.equals(argument)).findFirst().orElse(null);
                if (tab != null && field_1755 instanceof class_481 creative) creative.selectTab(tab);
                yield tab != null && field_1755 instanceof class_481;
            }
            case "type" -> {
                class_342 field = field_1755 == null ? null : field_1755.focusedField();
                if (field != null) field.setText(argument);
                yield field != null;
            }
            case "click" -> field_1755 != null && field_1755.click(argument);
            case "modmenu" -> {
                for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                    method_1507(api.getModConfigScreenFactory().create(field_1755));
                }
                yield true;
            }
            case "tick" -> true;
            default -> false;
        };
        if (!done) System.out.println("cannot do: " + line);
    }

    private void printScreen() {
        if (field_1755 == null) {
            System.out.println("screen: none");
        } else {
            System.out.println("screen: " + field_1755.field_22785.getString());
            class_332 context = new class_332();
            field_1755.method_25394(context, 0, 0, 0f);
            context.lines.forEach(line -> System.out.println("  " + line.replaceAll("§.", "")));
        }
        System.out.println("action bar: " + field_1724.actionBar.replaceAll("§.", ""));
    }
}
