// Stand-in for the Play services connection result: carries nothing.
package unnamed;

public class ConnectionStatus {}
