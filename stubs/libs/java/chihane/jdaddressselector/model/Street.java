// Stand-in for JDAddressSelector (chihane.jdaddressselector), which Maven Central does not serve: one street.
package chihane.jdaddressselector.model;

public class Street {
    public int id;
    public String name;
}
