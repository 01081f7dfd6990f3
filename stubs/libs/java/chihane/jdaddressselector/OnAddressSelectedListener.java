// Stand-in for JDAddressSelector (chihane.jdaddressselector), which Maven Central does not serve: told the chosen
// address once the last level with entries has been picked; the levels below it are null.
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
