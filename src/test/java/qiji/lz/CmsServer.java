/*
 * before() runs ahead of each test's @Before and body, so the address is set before any activity
 * starts; after() stops the server. Tests edit the served JSON through data() and write() before
 * opening screens.
 */
package qiji.lz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import cms.CmsApiServer;

/**
 * Runs the CMS stand-in on a free port over a copy of stubs/cms-data.json and points the app at it.
 */
public class CmsServer extends ExternalResource {

    public Path dataFile;
    private CmsApiServer server;

    @Override
    protected void before() throws Exception {
        // A fresh copy per test lets tests rewrite the data freely while the file under stubs
        // stays as it is.
        dataFile = Files.createTempFile("cms-data", ".json");
        Files.copy(Paths.get("stubs/cms-data.json"), dataFile, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // Port 0 lets the server pick a free port; start() returns the one in use, which goes into
        // the address.
        server = new CmsApiServer(dataFile, 0);
        System.setProperty("qiji.api", "http://127.0.0.1:" + server.start());
    }

    @Override
    protected void after() {
        server.stop();
    }

    public JsonObject data() throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public void write(JsonObject data) throws Exception {
        Files.write(dataFile, data.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Lets the main looper run until requests in flight have answered.
     */
    public static void settle() throws InterruptedException {
        // Twenty rounds give about one second of real time for background requests and two seconds
        // of looper time for their callbacks; anything slower is not waited for.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
