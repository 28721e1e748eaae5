// Stand-in for the camera kit's altimeter result row (not served): a name and its value.
package com.stark.camera.kit.height;

public class AltimeterRetItem {
    public String name;
    public String value;

    public AltimeterRetItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
