/*
 * A full-screen picker over every registered item except one excluded entry. A search box filters
 * the list against each item's id and a readable form of it. Matches are drawn in a scrollable
 * grid of 9 columns of 18-pixel cells, and clicking a cell passes that item's id string to the
 * onSelect callback. Rendering and click handling each recompute the same grid layout and must be
 * kept identical, or clicks will land on the wrong item. The Back button reopens the parent
 * screen.
 */
package autologout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

public class ItemSelectorScreen extends class_437 {

    private final class_437 parent;
    private final Consumer<String> onSelect;
    private class_342 searchField;
    private List<class_1792> filteredItems = new ArrayList<>();
    /**
     * Measured in grid rows, not pixels, and clamped by the scroll handler to
     * 0..totalRows-maxRows.
     */
    private int scrollOffset = 0;
    private static final int COLS = 9;
    private static final int CELL = 18;
    /**
     * The responder refilters only when the text actually changes, and then resets scrolling to
     * the top.
     */
    private String lastSearch = "";

    public ItemSelectorScreen(class_437 parent, Consumer<String> onSelect) {
        super(class_2561.method_43470("Select Item"));
        this.parent = parent;
        this.onSelect = onSelect;
    }

    @Override
    protected void method_25426() {
        int cx = this.field_22789 / 2;

        searchField = new class_342(this.field_22793, cx - 80, 20, 160, 16, class_2561.method_43473());
        searchField.method_47404(class_2561.method_43470("Search..."));
        searchField.method_1863(text -> {
            if (!text.equals(lastSearch)) {
                lastSearch = text;
                scrollOffset = 0;
                filterItems();
            }
        });
        this.method_37063(searchField);
        searchField.method_25365(true);

        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Back"), btn -> field_22787.method_1507(parent))
                .method_46434(cx - 25, this.field_22790 - 22, 50, 18).method_46431());

        // Runs once on init so the grid is filled before any typing, using whatever lastSearch
        // holds.
        filterItems();
    }

    private void filterItems() {
        filteredItems.clear();
        String search = lastSearch.toLowerCase();
        for (class_1792 item : class_7923.field_41178) {
            if (item == class_1802.field_8162) continue;
            String id = class_7923.field_41178.method_10221(item).toString();
            // The readable name drops the "minecraft:" prefix and turns underscores into spaces,
            // so "minecraft:oak_planks" becomes "oak planks". "oak p" then matches the name and
            // "oak_p" matches the id; an empty search keeps every item.
            String name = id.replace("minecraft:", "").replace("_", " ");
            if (!search.isEmpty() && !name.contains(search) && !id.contains(search)) continue;
            filteredItems.add(item);
        }
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // Fill background
        ctx.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF111111);
        // The background is filled before super draws the widgets, so the search field and button
        // appear on top of it.
        super.method_25394(ctx, mouseX, mouseY, delta);

        ctx.method_25300(this.field_22793,
                "Select Item (" + filteredItems.size() + ")", this.field_22789 / 2, 6, 0xFFFFFF);

        int gridW = COLS * CELL;
        int startX = this.field_22789 / 2 - gridW / 2;
        int startY = 42;
        // The 70 pixels reserved above and below hold the header, search field and Back button; a
        // height of 250 gives (250-70)/18 = 10 visible rows.
        int maxRows = (this.field_22790 - 70) / CELL;

        // Grid bg
        ctx.method_25294(startX - 1, startY - 1, startX + gridW + 1, startY + maxRows * CELL + 1, 0xFF333333);

        class_1792 hoveredItem = null;
        int hx = 0, hy = 0;

        for (int i = 0; i < filteredItems.size(); i++) {
            // Rows are relative to the scroll: rows above the view are skipped, and the loop stops
            // at the first row past the bottom.
            int row = i / COLS - scrollOffset;
            int col = i % COLS;
            if (row < 0) continue;
            if (row >= maxRows) break;

            int x = startX + col * CELL;
            int y = startY + row * CELL;
            class_1792 item = filteredItems.get(i);

            boolean hover = mouseX >= x && mouseX < x + CELL && mouseY >= y && mouseY < y + CELL;
            ctx.method_25294(x, y, x + CELL, y + CELL, hover ? 0xFF555555 : 0xFF222222);
            ctx.method_51427(new class_1799(item), x + 1, y + 1);

            if (hover) {
                hoveredItem = item;
                hx = mouseX;
                hy = mouseY;
            }
        }

        // Scrollbar
        int totalRows = (filteredItems.size() + COLS - 1) / COLS;
        if (totalRows > maxRows) {
            int barX = startX + gridW + 3;
            int barH = maxRows * CELL;
            int thumbH = Math.max(10, barH * maxRows / totalRows);
            int thumbY = startY + (int)((float)scrollOffset / Math.max(1, totalRows - maxRows) * (barH - thumbH));
            ctx.method_25294(barX, startY, barX + 4, startY + barH, 0xFF222222);
            ctx.method_25294(barX, thumbY, barX + 4, thumbY + thumbH, 0xFF666666);
        }

        // Count
        ctx.method_25303(this.field_22793,
                filteredItems.size() + " items", this.field_22789 / 2 + 85, 30, 0x666666);

        // The tooltip is drawn after the grid so it is not covered by later cells.
        if (hoveredItem != null) {
            String name = class_7923.field_41178.method_10221(hoveredItem).toString()
                    .replace("minecraft:", "").replace("_", " ");
            ctx.method_51438(this.field_22793, class_2561.method_43470(name), hx, hy);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int gridW = COLS * CELL;
        int startX = this.field_22789 / 2 - gridW / 2;
        int startY = 42;
        int maxRows = (this.field_22790 - 70) / CELL;

        for (int i = 0; i < filteredItems.size(); i++) {
            int row = i / COLS - scrollOffset;
            int col = i % COLS;
            if (row < 0) continue;
            if (row >= maxRows) break;

            int x = startX + col * CELL;
            int y = startY + row * CELL;

            if (mouseX >= x && mouseX < x + CELL && mouseY >= y && mouseY < y + CELL) {
                // The callback receives the full id, e.g. "minecraft:oak_planks". The screen does
                // not close itself, so the callback decides what opens next.
                onSelect.accept(class_7923.field_41178.method_10221(filteredItems.get(i)).toString());
                return true;
            }
        }
        // Clicks outside every visible cell fall through to super, which routes them to the search
        // field and Back button.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double x, double y, double h, double v) {
        int totalRows = (filteredItems.size() + COLS - 1) / COLS;
        int maxRows = (this.field_22790 - 70) / CELL;
        // The vertical amount is truncated to an int, so fractional scrolls such as 0.5 move
        // nothing. A positive value scrolls toward the top, and the event is always reported as
        // handled.
        scrollOffset = Math.max(0, Math.min(Math.max(0, totalRows - maxRows), scrollOffset - (int) v));
        return true;
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
