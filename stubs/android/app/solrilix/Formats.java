package app.solrilix;

/**
 * Stand-in for a merged internal class: the marker values named in the Firebase-ML messages' schemas, and Guava's
 * lenient format (each %s takes the next argument; arguments left over are appended in square brackets).
 */
public final class Formats {
    public static final Formats CONFIG_FORMAT = new Formats();
    public static final Formats PROTO_FORMAT = new Formats();

    public static String format(String template, Object... args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        for (int at; i < args.length && (at = template.indexOf("%s", start)) >= 0; i++) {
            sb.append(template, start, at).append(args[i]);
            start = at + 2;
        }
        sb.append(template.substring(start));
        if (i < args.length) {
            sb.append(" [").append(args[i++]);
            while (i < args.length) {
                sb.append(", ").append(args[i++]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
