package unnamed;

/**
 * One place category: its key, the name shown in the list and the type searched on the map.
 */
public class PlaceModel {
    private final String key;
    private final String name;
    private final String type;

    public PlaceModel(String key, String name, String type) {
        this.key = key;
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
