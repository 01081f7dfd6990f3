// Stand-in for JDAddressSelector (chihane.jdaddressselector), which Maven Central does not serve: one city.
package chihane.jdaddressselector.model;

public class City {
    public int id;
    public int province_id;
    public String name;
}
