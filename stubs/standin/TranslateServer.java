// Stands in for the translation server that the maker's translate helper calls (not served): a small local
// HTTP server translating word by word over the dictionary it ships (translate_dict.tsv beside this class).
// GET /translate?q=TEXT&from=CODE&to=CODE, codes being the lower-case LanCode names ("auto" as source finds
// the language); answers {"from","to","src","result"}, or status 400 with {"error"}. Words it does not know
// come back unchanged.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TranslateServer {
    private static HttpServer sServer;
    private static List<String> sLangs;
    private static final List<String[]> sRows = new ArrayList<>();

    /** Starts the server on a free loopback port once; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (sServer == null) {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    TranslateServer.class.getResourceAsStream("translate_dict.tsv"), StandardCharsets.UTF_8))) {
                sLangs = Arrays.asList(in.readLine().split("\t"));
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.isEmpty()) sRows.add(line.split("\t"));
                }
            }
            sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            sServer.createContext("/translate", TranslateServer::handle);
            sServer.start();
        }
        return "http://127.0.0.1:" + sServer.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = ResourceServer.query(exchange.getRequestURI().getRawQuery());
        Map<String, String> body = new HashMap<>();
        String q = query.get("q"), from = query.get("from"), to = query.get("to");
        int status = 400;
        if (q == null || q.trim().isEmpty()) {
            body.put("error", "empty text");
        } else if (!sLangs.contains(to) || !(sLangs.contains(from) || "auto".equals(from))) {
            body.put("error", "unsupported language");
        } else {
            int src = "auto".equals(from) ? detect(q) : sLangs.indexOf(from);
            body.put("from", sLangs.get(src));
            body.put("to", to);
            body.put("src", q);
            body.put("result", translate(q, src, sLangs.indexOf(to)));
            status = 200;
        }
        ResourceServer.send(exchange, status, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static boolean isCjk(int c) {
        Character.UnicodeScript s = Character.UnicodeScript.of(c);
        return s == Character.UnicodeScript.HAN || s == Character.UnicodeScript.HIRAGANA
                || s == Character.UnicodeScript.KATAKANA;
    }

    private static boolean isWordChar(char c) {
        return (Character.isLetterOrDigit(c) || c == '\'') && !isCjk(c);
    }

    /** The language whose dictionary words cover the most of the text. */
    private static int detect(String text) {
        int best = 0, bestScore = -1;
        for (int lang = 0; lang < sLangs.size(); lang++) {
            int score = 0;
            for (String[] piece : split(text, lang)) {
                if (piece[1] != null) score += piece[0].length();
            }
            if (score > bestScore) {
                best = lang;
                bestScore = score;
            }
        }
        return best;
    }

    /** Pieces of text as {source text, dictionary row index or null, "w" word / "p" punctuation}. */
    private static List<String[]> split(String text, int lang) {
        List<String[]> pieces = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            String[] piece = null;
            // the longest dictionary entry starting here, so "thank you" wins over a shorter one
            for (int r = 0; r < sRows.size(); r++) {
                String word = sRows.get(r)[lang];
                int end = i + word.length();
                boolean latin = !isCjk(word.codePointAt(0));
                if ((piece == null || word.length() > piece[0].length())
                        && text.regionMatches(true, i, word, 0, word.length())
                        && !(latin && end < text.length() && isWordChar(text.charAt(end)))) {
                    piece = new String[]{text.substring(i, end), String.valueOf(r), "w"};
                }
            }
            if (piece == null) {
                int end = i + 1;
                if (isWordChar(c)) {
                    while (end < text.length() && isWordChar(text.charAt(end))) end++;
                }
                piece = new String[]{text.substring(i, end), null, Character.isLetterOrDigit(c) ? "w" : "p"};
            }
            pieces.add(piece);
            i += piece[0].length();
        }
        return pieces;
    }

    private static String translate(String text, int from, int to) {
        boolean spaced = !isCjk(sRows.get(0)[to].codePointAt(0));
        StringBuilder out = new StringBuilder();
        for (String[] piece : split(text, from)) {
            String word = piece[1] == null ? piece[0] : sRows.get(Integer.parseInt(piece[1]))[to];
            if (spaced && "w".equals(piece[2]) && out.length() > 0) out.append(' ');
            out.append(word);
        }
        return out.toString();
    }
}
