// Stand-in for the game platform's catalogue back end: game center tabs, blocks, search, game detail and game packages from stubs/data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Answers computed from catalogue.json and the games/ folders. The data files are read afresh for
 * each request; "{base}" in them stands for the server's base URL and "{pkg}" for the game asked
 * about.
 */
final class Catalogue {

    /** Blocks per page when the request gives no len (the game center asks for 6). */
    static final int BLOCK_PAGE = 6;

    private final File dataDir;
    private final String baseUrl;
    private final JsonObject catalogue;

    Catalogue(File dataDir, String baseUrl) throws IOException {
        this.dataDir = dataDir;
        this.baseUrl = baseUrl;
        this.catalogue = read("catalogue.json", null).getAsJsonObject();
    }

    /** Reads a data file, filling in the base URL and the game's package. */
    JsonElement read(String name, String pkg) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
        text = text.replace("{base}", baseUrl);
        if (pkg != null) {
            text = text.replace("{pkg}", pkg);
        }
        return JsonParser.parseString(text);
    }

    /** HomeTabBean: the home group with every tab and the first page of its blocks. */
    JsonObject home() {
        JsonObject home = catalogue.getAsJsonObject("home").deepCopy();
        JsonArray tabList = new JsonArray();
        for (JsonElement tab : catalogue.getAsJsonArray("tabs")) {
            tabList.add(tab(tab.getAsJsonObject(), 0, BLOCK_PAGE));
        }
        home.add("tabList", tabList);
        return home;
    }

    /** HomeTabBean.TabListBean with blocks [start, start + len), or null for an unknown tab. */
    JsonObject tab(String tabId, int start, int len) {
        JsonObject tab = find(catalogue.getAsJsonArray("tabs"), "id", tabId);
        return tab == null ? null : tab(tab, start, len);
    }

    private JsonObject tab(JsonObject tab, int start, int len) {
        JsonObject bean = new JsonObject();
        for (String field : Arrays.asList("id", "tabName", "tabIcon", "order")) {
            bean.add(field, tab.get(field));
        }
        JsonArray blocks = tab.getAsJsonArray("blocks");
        JsonArray blockList = new JsonArray();
        for (int i = Math.max(start, 0); i < blocks.size() && i - start < len; i++) {
            blockList.add(block(blocks.get(i).getAsJsonObject(), 0, Integer.MAX_VALUE));
        }
        bean.add("blockList", blockList);
        return bean;
    }

    /**
     * QuickSaasBean of one block with its games [start, start + len), or null when the block is
     * unknown (or not in the given tab, when a tab is given).
     */
    JsonObject content(String tabId, String blockId, int start, int len) {
        for (JsonElement tab : catalogue.getAsJsonArray("tabs")) {
            if (tabId != null && !tabId.isEmpty() && !tabId.equals(tab.getAsJsonObject().get("id").getAsString())) {
                continue;
            }
            JsonObject block = find(tab.getAsJsonObject().getAsJsonArray("blocks"), "id", blockId);
            if (block != null) {
                return block(block, start, len);
            }
        }
        return null;
    }

    private JsonObject block(JsonObject block, int start, int len) {
        JsonObject bean = new JsonObject();
        for (String field : Arrays.asList("id", "key", "title", "showMax", "showName", "order")) {
            bean.add(field, block.get(field));
        }
        JsonArray games = block.getAsJsonArray("games");
        JsonArray content = new JsonArray();
        for (int i = Math.max(start, 0); i < games.size() && i - start < len; i++) {
            JsonObject game = game(games.get(i).getAsString());
            if (game != null) {
                content.add(contentBean(game));
            }
        }
        bean.add("content", content);
        return bean;
    }

    /** QuickSaasBean.ContentBean of a game. */
    private JsonObject contentBean(JsonObject game) {
        String pkg = game.get("packageName").getAsString();
        JsonObject bean = new JsonObject();
        for (String field : Arrays.asList("packageName", "name", "simpleDesc", "simpleDescShort", "playCount", "imageColour")) {
            bean.add(field, game.get(field));
        }
        bean.addProperty("iconUrl", imageUrl(pkg));
        bean.addProperty("bannerUrl", imageUrl(pkg + "_banner"));
        bean.addProperty("ggUrl", imageUrl(pkg + "_gg"));
        return bean;
    }

    /** List of SearchModel: the games whose name or description holds the keyword, at most len. */
    JsonArray search(String keyword, int len) {
        JsonArray hits = new JsonArray();
        String word = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (word.isEmpty()) {
            return hits;
        }
        for (JsonElement element : catalogue.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            String text = (game.get("name").getAsString() + "\n" + game.get("simpleDesc").getAsString() + "\n"
                    + game.get("description").getAsString()).toLowerCase(Locale.ROOT);
            if (hits.size() < len && text.contains(word)) {
                JsonObject model = new JsonObject();
                model.add("title", game.get("name"));
                model.add("desc", game.get("simpleDesc"));
                model.addProperty("image", imageUrl(game.get("packageName").getAsString()));
                model.add("playCount", game.get("playCount"));
                model.add("link", game.get("packageName"));
                hits.add(model);
            }
        }
        return hits;
    }

    /** GameRpkBean's value: a list with the game's detail, empty for an unknown package. */
    JsonArray detail(String pkg) throws IOException {
        JsonArray list = new JsonArray();
        JsonObject game = game(pkg);
        if (game == null) {
            return list;
        }
        JsonObject manifest = manifest(pkg);
        JsonObject value = new JsonObject();
        for (String field : Arrays.asList("id", "rpkId", "packageName", "name", "simpleDesc", "description", "categoryName")) {
            value.add(field, game.get(field));
        }
        value.add("versionCode", manifest.get("versionCode"));
        value.add("versionName", manifest.get("versionName"));
        value.addProperty("iconUrl", imageUrl(pkg));
        value.addProperty("rpkDownloadUrl", baseUrl + "download/rpk/" + pkg + ".rpk");
        value.addProperty("rpkSize", rpk(pkg).length);
        list.add(value);
        return list;
    }

    /** ShortcutConfigBean.RecommandGameInfo of every game but the given one. */
    JsonArray recommendations(String exceptPkg) {
        JsonArray list = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject();
            if (game.get("packageName").getAsString().equals(exceptPkg)) {
                continue;
            }
            JsonObject info = new JsonObject();
            for (String field : Arrays.asList("packageName", "name", "rpkId", "simpleDesc", "playCount")) {
                info.add(field, game.get(field));
            }
            info.addProperty("iconUrl", imageUrl(game.get("packageName").getAsString()));
            info.addProperty("type", "game");
            list.add(info);
        }
        return list;
    }

    boolean contains(String pkg) {
        return game(pkg) != null;
    }

    /**
     * The game package: a zip of games/<pkg>/ (manifest.json, with "{base}" replaced, and the
     * script), plus a generated icon when the manifest names one the folder lacks. Null for an
     * unknown package.
     */
    byte[] rpk(String pkg) throws IOException {
        File dir = new File(dataDir, "games/" + pkg);
        if (game(pkg) == null || !new File(dir, "manifest.json").isFile()) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            addFiles(zip, dir, "");
            String icon = manifest(pkg).has("icon") ? manifest(pkg).get("icon").getAsString().replaceFirst("^/", "") : "";
            if (!icon.isEmpty() && !new File(dir, icon).exists()) {
                zip.putNextEntry(new ZipEntry(icon));
                zip.write(StubServer.png(pkg));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private void addFiles(ZipOutputStream zip, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                addFiles(zip, file, prefix + file.getName() + "/");
            } else {
                byte[] content = Files.readAllBytes(file.toPath());
                if (file.getName().endsWith(".json")) {
                    content = new String(content, StandardCharsets.UTF_8).replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8);
                }
                zip.putNextEntry(new ZipEntry(prefix + file.getName()));
                zip.write(content);
                zip.closeEntry();
            }
        }
    }

    private JsonObject manifest(String pkg) throws IOException {
        return read("games/" + pkg + "/manifest.json", null).getAsJsonObject();
    }

    private JsonObject game(String pkg) {
        return find(catalogue.getAsJsonArray("games"), "packageName", pkg);
    }

    private String imageUrl(String name) {
        return baseUrl + "download/image/" + name + ".png";
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (value.equals(object.get(field).getAsString())) {
                return object;
            }
        }
        return null;
    }
}
