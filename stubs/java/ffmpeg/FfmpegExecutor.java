// Stand-in for the app's ffmpeg library (native, not to be had here): it hands the command on to
// the machine's `ffmpeg` program (Debian package ffmpeg) and returns what that printed. Written from
// its callers: one argument string as the library takes it, double quotes around paths, or the
// arguments one by one, each taken as it is.
package ffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FfmpegExecutor {

    private FfmpegExecutor() {
    }

    /** Runs `ffmpeg -y <command>` and returns its output, or the failure's message. */
    public static String execute(String command) {
        return execute(split(command).toArray(new String[0]));
    }

    /** Runs `ffmpeg -y <arguments>`, each argument as given, and returns its output, or the failure's message. */
    public static String execute(String[] arguments) {
        List<String> args = new ArrayList<>();
        args.add("ffmpeg");
        args.add("-y");
        args.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            int code = process.waitFor();
            return "rc=" + code + "\n" + out.toString("UTF-8");
        } catch (Exception e) {
            return "rc=-1\n" + e;
        }
    }

    /** Splits at spaces outside double quotes; the quotes themselves are dropped. */
    static List<String> split(String command) {
        List<String> out = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        boolean any = false;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);
            if (c == '"') {
                quoted = !quoted;
                any = true;
            } else if (c == ' ' && !quoted) {
                if (any) {
                    out.add(current.toString());
                    current.setLength(0);
                    any = false;
                }
            } else {
                current.append(c);
                any = true;
            }
        }
        if (any) {
            out.add(current.toString());
        }
        return out;
    }
}
