// Plain stand-in for the Megvii SDK (can't be had): the images a liveness check took, by name ("image_best", "image_env").
package com.megvii.livenessdetection.bean;

import java.util.HashMap;
import java.util.Map;

public class FaceIDDataStruct {

    public Map<String, byte[]> images = new HashMap<>();
}
