// Stand-in for JDAddressSelector (chihane.jdaddressselector), which Maven Central does not serve: one province.
package chihane.jdaddressselector.model;

public class Province {
    public int id;
    public String name;
}
