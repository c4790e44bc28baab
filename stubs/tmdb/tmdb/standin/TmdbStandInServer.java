// Stand-in for the TMDB v3 API server: serves the endpoints TMDBService calls under /3 on a free loopback
// port, computing every answer from the fictional catalogue /tmdb-catalog.json (test code only).
package tmdb.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public final class TmdbStandInServer {
    private static final int PAGE_SIZE = 20;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    // Catalogue shapes, as in tmdb-catalog.json.
    static final class Catalog { List<Genre> genres; List<Person> people; List<Movie> movies; }
    static final class Genre { int id; String name; }
    static final class Person {
        int id; String name, birthday, place_of_birth, known_for_department, biography, profile_path;
    }
    static final class Movie {
        int id, runtime; String original_title, overview, release_date, homepage, imdb_id, poster_path, backdrop_path;
        double vote_average, popularity; List<Integer> genre_ids; List<CastEntry> cast;
        List<Video> videos; List<Backdrop> backdrops; List<Review> reviews;
    }
    static final class CastEntry { int id, order; String character; }
    static final class Video { String key, site, type, name; boolean official; }
    static final class Backdrop { String file_path; double vote_average; }
    static final class Review { String id, author, content, created_at; AuthorDetails author_details; }
    static final class AuthorDetails { String username, avatar_path; Double rating; }

    /** An answer other than 200, with TMDB's error body. */
    private static final class Failure extends RuntimeException {
        final int status; final int code;
        Failure(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Catalog catalog;
    private final Map<Integer, Movie> moviesById = new HashMap<>();
    private final Map<Integer, Person> peopleById = new HashMap<>();
    private final Map<Integer, String> genreNames = new HashMap<>();

    private TmdbStandInServer(HttpServer server, ExecutorService executor, Catalog catalog) {
        this.server = server;
        this.executor = executor;
        this.catalog = catalog;
        catalog.movies.forEach(m -> moviesById.put(m.id, m));
        catalog.people.forEach(p -> peopleById.put(p.id, p));
        catalog.genres.forEach(g -> genreNames.put(g.id, g.name));
    }

    /** Loads the catalogue and starts serving on 127.0.0.1 at a free port. */
    public static TmdbStandInServer start() {
        try (InputStream in = TmdbStandInServer.class.getResourceAsStream("/tmdb-catalog.json")) {
            if (in == null) throw new IllegalStateException("/tmdb-catalog.json is not on the classpath");
            Catalog catalog = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalog.class);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "tmdb-stand-in");
                t.setDaemon(true);
                return t;
            });
            TmdbStandInServer stub = new TmdbStandInServer(http, executor, catalog);
            http.createContext("/", stub::handle);
            http.setExecutor(executor);
            http.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/3";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * No api_key parameter or bearer token is checked here, so every request gets an answer,
     * unlike TMDB, which replies 401 when credentials are missing or invalid.
     */
    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            body = route(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()));
        } catch (Failure f) {
            status = f.status;
            body = error(f.code, f.getMessage());
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String path, Map<String, String> q) {
        if (!path.startsWith("/3/")) throw notFound();
        String[] s = path.substring(3).split("/");
        if (s.length == 2 && s[0].equals("movie")) {
            switch (s[1]) {
                case "popular":
                    return page(sorted(Comparator.comparingDouble((Movie m) -> -m.popularity)), q);
                case "top_rated":
                    return page(sorted(Comparator.comparingDouble((Movie m) -> -m.vote_average)), q);
                // now_playing lists the whole catalogue, newest release date first, whereas TMDB
                // limits it to movies currently in theatres.
                case "now_playing":
                    return page(sorted(Comparator.comparing((Movie m) -> m.release_date).reversed()), q);
                default:
                    return detail(movie(s[1]));
            }
        }
        if (s.length == 2 && s[0].equals("search") && s[1].equals("movie")) {
            String needle = q.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            // Only original_title is searched, as a case-insensitive substring, whereas TMDB's
            // search also matches translated and alternative titles.
            List<Movie> hits = needle.isEmpty() ? List.of() : sorted(Comparator.comparingDouble((Movie m) -> -m.popularity))
                    .stream().filter(m -> m.original_title.toLowerCase(Locale.ROOT).contains(needle)).collect(Collectors.toList());
            return page(hits, q);
        }
        if (s.length == 3 && s[0].equals("movie")) {
            Movie m = movie(s[1]);
            switch (s[2]) {
                case "videos": return withId(m.id, "results", m.videos);
                // Only backdrops are returned; TMDB's images answer also carries posters and
                // logos.
                case "images": return withId(m.id, "backdrops", m.backdrops);
                // Only the cast is given; TMDB's credits answer also carries a crew list, and its
                // cast entries have more fields than these five.
                case "credits": return withId(m.id, "cast", credits(m));
                case "recommendations": return page(recommendations(m), q);
                case "reviews": {
                    Map<String, Object> out = new LinkedHashMap<>();
                    out.put("id", m.id);
                    out.putAll(pageOf(m.reviews, q));
                    return out;
                }
                default: throw notFound();
            }
        }
        if (s.length >= 2 && s.length <= 3 && s[0].equals("person")) {
            Person p = peopleById.get(parseId(s[1]));
            if (p == null) throw notFound();
            // The person is sent with only the catalogue's fields; TMDB's person detail also has
            // fields such as also_known_as, deathday and gender.
            if (s.length == 2) return p;
            if (!s[2].equals("movie_credits")) throw notFound();
            List<Object> cast = new ArrayList<>();
            for (Movie m : catalog.movies) {
                for (CastEntry c : m.cast) {
                    if (c.id != p.id) continue;
                    Map<String, Object> item = listItem(m);
                    item.put("character", c.character);
                    cast.add(item);
                }
            }
            // Only cast roles are listed, with no crew list as TMDB's movie_credits also returns.
            return withId(p.id, "cast", cast);
        }
        throw notFound();
    }

    private List<Movie> sorted(Comparator<Movie> order) {
        return catalog.movies.stream().sorted(order.thenComparingInt(m -> m.id)).collect(Collectors.toList());
    }

    /** Other movies sharing at least one genre: most shared genres first, then by popularity. */
    private List<Movie> recommendations(Movie of) {
        Comparator<Movie> order = Comparator.comparingInt((Movie m) -> -shared(of, m))
                .thenComparingDouble(m -> -m.popularity);
        return sorted(order).stream().filter(m -> m.id != of.id && shared(of, m) > 0).collect(Collectors.toList());
    }

    private static int shared(Movie a, Movie b) {
        return (int) a.genre_ids.stream().filter(b.genre_ids::contains).count();
    }

    private List<Object> credits(Movie m) {
        List<Object> cast = new ArrayList<>();
        m.cast.stream().sorted(Comparator.comparingInt(c -> c.order)).forEach(c -> {
            Person p = peopleById.get(c.id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", p.id);
            item.put("name", p.name);
            item.put("profile_path", p.profile_path);
            item.put("character", c.character);
            item.put("order", c.order);
            cast.add(item);
        });
        return cast;
    }

    /** A movie's detail: its list fields, with the genres named instead of their ids. */
    private Map<String, Object> detail(Movie m) {
        Map<String, Object> out = listItem(m);
        out.remove("genre_ids");
        out.put("runtime", m.runtime);
        List<Object> genres = new ArrayList<>();
        for (int g : m.genre_ids) genres.add(Map.of("id", g, "name", genreNames.get(g)));
        out.put("genres", genres);
        out.put("homepage", m.homepage);
        out.put("imdb_id", m.imdb_id);
        return out;
    }

    /** The fields of a movie in TMDB's result lists. */
    private static Map<String, Object> listItem(Movie m) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", m.id);
        out.put("original_title", m.original_title);
        // title always repeats original_title, whereas TMDB gives the title translated into the
        // requested language when it has one; the language query parameter is never read here.
        out.put("title", m.original_title);
        out.put("overview", m.overview);
        out.put("poster_path", m.poster_path);
        out.put("backdrop_path", m.backdrop_path);
        out.put("release_date", m.release_date);
        out.put("vote_average", m.vote_average);
        out.put("popularity", m.popularity);
        out.put("genre_ids", m.genre_ids);
        return out;
    }

    private static Map<String, Object> page(List<Movie> movies, Map<String, String> q) {
        return pageOf(movies.stream().map(TmdbStandInServer::listItem).collect(Collectors.toList()), q);
    }

    /** 20 a page; a page past the last has empty results. */
    private static Map<String, Object> pageOf(List<?> all, Map<String, String> q) {
        int page;
        try {
            page = Integer.parseInt(q.getOrDefault("page", "1"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1 || page > 500) {
            throw new Failure(400, 22, "Invalid page: Pages start at 1 and max at 500. They are expected to be an integer.");
        }
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("page", page);
        out.put("results", all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        out.put("total_pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        out.put("total_results", all.size());
        return out;
    }

    private static Map<String, Object> withId(int id, String key, Object value) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put(key, value);
        return out;
    }

    private Movie movie(String id) {
        Movie m = moviesById.get(parseId(id));
        if (m == null) throw notFound();
        return m;
    }

    private static Integer parseId(String s) {
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Failure notFound() {
        return new Failure(404, 34, "The resource you requested could not be found.");
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("success", false);
        out.put("status_code", code);
        out.put("status_message", message);
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }
}
