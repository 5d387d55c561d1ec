package json;

import com.google.gson.Gson;

/** The Gson that the app reads and writes the server's JSON with. */
public class JsonHelper {
    private static final Gson GSON = new Gson();

    public Gson gson() {
        return GSON;
    }
}
