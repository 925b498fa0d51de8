/*
 * Every request goes through handle, which picks a route by path: data files, generated templates,
 * the face-swap upload, the job poll or a finished result. An accepted upload gets a name from
 * nextJob and is marked in running. It is then queued on the single jobs thread, which later
 * stores a JPEG in results and clears running. status and the results route read those concurrent
 * collections from the request threads. The server must be started (start or main) before use.
 * stop halts the listener and cancels the job queue.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (the real one is not available): a small HTTP server on this machine, JDK only.
 * It serves the catalogue JSON and placeholder images from its data folder (stubs/server/data; "{base}" in a JSON
 * file becomes this server's /Ai/ URL), the random templates (Ai/Randomdata/RandomNew/{boys|girls}/{n}.jpg, drawn
 * from n), takes the face-swap upload (v3/changeFacePic, twelve multipart parts), and answers the status poll
 * (/v4/downLoad/{job}) with success:false while the job runs, then success:true with the URL of the result: the
 * uploaded face picture scaled into the middle of the uploaded template.
 */
public final class FaceSwapServer {
    /**
     * upload requires each of these twelve fields to be non-empty, and imageFile and modelFile
     * must also decode as images.
     */
    private static final String[] UPLOAD_PARTS = {"appVersion", "appTime", "pkgName", "channelName", "lang", "version",
            "imageFileName", "imageFile", "decrypt", "sign", "modelFileName", "modelFile"};

    /** How long a swap job runs before its result is ready; tests may shorten it. */
    public static volatile long jobMillis = 1000;

    private final HttpServer http;
    private final File dataDir;
    /**
     * A single thread, so jobs run one after another: with jobMillis 1000, a second upload sent
     * right after the first is ready after about two seconds.
     */
    private final ExecutorService jobs = Executors.newSingleThreadExecutor();
    /**
     * Finished JPEG bytes, keyed by job name plus .jpg (job1.jpg), the same name that appears at
     * the end of the result URL.
     */
    private final Map<String, byte[]> results = new ConcurrentHashMap<>();
    private final Set<String> running = ConcurrentHashMap.newKeySet();
    /**
     * The first upload is named job1.
     */
    private final AtomicInteger nextJob = new AtomicInteger();
    /** Uploads received, for tests that check what the app sent. */
    public final AtomicInteger uploads = new AtomicInteger();

    public FaceSwapServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        // Binds to loopback only; port 0 lets the system pick a free port, which baseUrl reads
        // back, and backlog 0 asks for the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        // Up to four requests run at once, which is why results and running are concurrent
        // collections.
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a server on a free port of 127.0.0.1 serving stubs/server/data. */
    public static FaceSwapServer start() throws IOException {
        FaceSwapServer server = new FaceSwapServer(0, new File("stubs/server/data"));
        server.http.start();
        return server;
    }

    /** The base URL the app's MyApplication.apiBaseUrl is pointed at. */
    public String baseUrl() {
        // Reads the bound port rather than the requested one, so the URL is right after binding to
        // port 0.
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/Ai/";
    }

    public void stop() {
        http.stop(0);
        // shutdownNow interrupts a sleeping job; it swallows the interrupt, leaves running and
        // stores no result.
        jobs.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        // Optional arguments are the port (default 8080) and the data folder.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        FaceSwapServer server = new FaceSwapServer(port, new File(args.length > 1 ? args[1] : "stubs/server/data"));
        server.http.start();
        System.out.println("Serving " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            // Only a POST reaches upload; other methods on this path fall through to file.
            if (path.equals("/Ai/v3/changeFacePic") && exchange.getRequestMethod().equals("POST")) {
                upload(exchange);
            } else if (path.startsWith("/v4/downLoad/")) {
                status(exchange, path.substring("/v4/downLoad/".length()));
            } else if (path.startsWith("/Ai/results/")) {
                byte[] image = results.get(path.substring("/Ai/results/".length()));
                // An unfinished job gives a bare 404, since send treats a null body as headers
                // only.
                send(exchange, image == null ? 404 : 200, "image/jpeg", image);
            } else if (path.startsWith("/Ai/Randomdata/RandomNew/")) {
                randomTemplate(exchange, path.substring("/Ai/Randomdata/RandomNew/".length()));
            } else {
                file(exchange, path);
            }
        } catch (RuntimeException e) {
            // A runtime failure in any route becomes a 500 whose body is the exception's text; an
            // IOException still propagates to the HttpServer.
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void file(HttpExchange exchange, String path) throws IOException {
        File file = new File(dataDir, path);
        // Directories also give 404, because isFile is false for them.
        if (path.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        if (path.endsWith(".json")) {
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json", body);
        } else {
            // Any file that is neither JSON nor .png is labelled image/jpeg.
            send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", body);
        }
    }

    /** Draws template n of a gender folder: a figure whose colour follows n. */
    private void randomTemplate(HttpExchange exchange, String rest) throws IOException {
        String[] parts = rest.split("/");
        // Valid numbers are 0..183 for boys and 0..263 for girls; any other folder or shape gives
        // -1 and then a 404.
        int max = parts.length == 2 && parts[0].equals("boys") ? 183 : parts.length == 2 && parts[0].equals("girls") ? 263 : -1;
        // Only digits followed by a lowercase .jpg count: 12.jpg gives 12, while 12.JPG gives -1.
        int n = parts.length == 2 && parts[1].matches("\\d+\\.jpg") ? Integer.parseInt(parts[1].replace(".jpg", "")) : -1;
        if (max < 0 || n < 0 || n > max) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // The hue spreads n over the folder's range, so girls/131.jpg gives 131/264 ≈ 0.496; boys
        // are darker (brightness 0.5) than girls (0.8).
        g.setColor(Color.getHSBColor(n / (float) (max + 1), 0.6f, parts[0].equals("boys") ? 0.5f : 0.8f));
        g.fillRect(0, 0, 300, 400);
        g.dispose();
        send(exchange, 200, "image/jpeg", jpeg(image));
    }

    private void upload(HttpExchange exchange) throws IOException {
        // Counted before any check, so rejected uploads are included.
        uploads.incrementAndGet();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // Without a boundary in Content-Type, every part counts as missing; the boundary is all
        // the text after boundary=.
        Map<String, byte[]> parts = type != null && type.contains("boundary=")
                ? multipart(readAll(exchange.getRequestBody()), type.substring(type.indexOf("boundary=") + 9))
                : new HashMap<>();
        String problem = null;
        // problem is overwritten on each miss, so the message names the last missing part in
        // UPLOAD_PARTS order.
        for (String name : UPLOAD_PARTS) {
            if (!parts.containsKey(name) || parts.get(name).length == 0) {
                problem = "missing part " + name;
            }
        }
        // ImageIO.read returns null for bytes it cannot decode, and the next check turns that into
        // a problem.
        BufferedImage face = problem == null ? ImageIO.read(new ByteArrayInputStream(parts.get("imageFile"))) : null;
        BufferedImage template = problem == null ? ImageIO.read(new ByteArrayInputStream(parts.get("modelFile"))) : null;
        if (problem == null && (face == null || template == null)) {
            problem = "imageFile and modelFile must be images";
        }
        if (problem != null) {
            // A rejected upload still gets status 200, with success false and the reason in
            // message.
            send(exchange, 200, "application/json", json(false, null, problem));
            return;
        }
        String job = "job" + nextJob.incrementAndGet();
        // The job is marked before it is queued, so a poll right after the upload sees running,
        // not unknown job.
        running.add(job);
        jobs.execute(() -> {
            try {
                Thread.sleep(jobMillis);
                // The result is stored before the job leaves running, so a poll made in between
                // still finds it.
                results.put(job + ".jpg", jpeg(swap(template, face)));
            } catch (InterruptedException | IOException ignored) {
            }
            running.remove(job);
        });
        send(exchange, 200, "application/json", json(true, job, "uploaded"));
    }

    private void status(HttpExchange exchange, String job) throws IOException {
        // A finished result is checked first; a name in neither collection, such as an interrupted
        // job, gives 404.
        if (results.containsKey(job + ".jpg")) {
            send(exchange, 200, "application/json", json(true, baseUrl() + "results/" + job + ".jpg", "done"));
        } else if (running.contains(job)) {
            send(exchange, 200, "application/json", json(false, null, "running"));
        } else {
            send(exchange, 404, "application/json", json(false, null, "unknown job"));
        }
    }

    /** The face picture, scaled to half the template's width, drawn over the template's middle. */
    static BufferedImage swap(BufferedImage template, BufferedImage face) {
        BufferedImage out = new BufferedImage(template.getWidth(), template.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(template, 0, 0, null);
        int w = template.getWidth() / 2;
        // Keeps the face's aspect ratio: a 300x400 template and a 200x100 face give w 150 and h
        // 75, drawn at (75, 162). The max(1, …) calls avoid a zero divisor and a zero height.
        int h = Math.max(1, face.getHeight() * w / Math.max(1, face.getWidth()));
        g.drawImage(face, (template.getWidth() - w) / 2, (template.getHeight() - h) / 2, w, h, null);
        g.dispose();
        return out;
    }

    /** Splits a multipart/form-data body into its parts by name. */
    static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        // Quotes around the boundary are dropped; the delimiter is -- followed by the boundary.
        byte[] marker = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, marker, 0);
        while (start >= 0) {
            // The +2 skips the CRLF that ends the delimiter line.
            int headersStart = start + marker.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, marker, headersStart);
            // The closing delimiter has no later delimiter, so the loop stops there; a part with
            // no header end or no following delimiter is dropped.
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            // The first name=" is used; in Content-Disposition it comes before filename, so file
            // parts keep their field name.
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                // The value runs from after the blank line to the CRLF before the next delimiter:
                // headers ending at 40 and the next delimiter at 50 give bytes 44..47, length 4.
                byte[] value = new byte[Math.max(0, next - 2 - (headersEnd + 4))];
                System.arraycopy(body, headersEnd + 4, value, 0, value.length);
                parts.put(name, value);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] json(boolean success, String data, String message) {
        // code is 200 on success and 0 otherwise; a null data or message is written as JSON null.
        return ("{\"success\":" + success + ",\"code\":" + (success ? 200 : 0) + ",\"data\":" + quote(data)
                + ",\"message\":" + quote(message) + ",\"currentTime\":" + System.currentTimeMillis() + "}")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String quote(String text) {
        // Only backslashes and double quotes are escaped.
        return text == null ? "null" : "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static byte[] jpeg(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // A HEAD request or a null body sends headers only; length -1 tells HttpExchange that no
        // body follows.
        boolean head = exchange.getRequestMethod().equals("HEAD") || body == null;
        exchange.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
