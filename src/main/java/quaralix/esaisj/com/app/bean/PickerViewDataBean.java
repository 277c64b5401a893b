/*
 * Wraps one string for a picker list: getPickerViewText returns the name passed to the
 * constructor, unchanged and possibly null.
 */
package quaralix.esaisj.com.app.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class PickerViewDataBean implements IPickerViewData {

    private String name;

    public PickerViewDataBean(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }


}
