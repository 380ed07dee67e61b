// Stand-in for AndEngine's FillResolutionPolicy: the camera's units are stretched over the whole view.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
