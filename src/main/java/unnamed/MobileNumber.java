/*
 * Immutable holder for one number string read back from the search history table.
 */
package unnamed;

/**
 * A number saved by a search.
 */
public class MobileNumber {
    private final String mobilenumber;

    public MobileNumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }
}
