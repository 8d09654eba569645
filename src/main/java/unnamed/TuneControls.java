/*
 * Builds, once at class load, a table that maps each TuneType to an icon and a label string, and
 * defines the composables that draw the tune and filter controls. The static initializer takes
 * each icon from a static cache field on another class, or builds it from vector path commands
 * when that field is null, and then stores the nine pairs in tuneItems. TuneSlider reads that
 * table for its own label and for the row of selectable tune items. Every composable here works
 * the same way: it opens a restart group and merges per-parameter change bits into a dirty mask.
 * It then either emits layout nodes or skips to the group end, and finally registers an update
 * block that replays the call with the same arguments.
 */
package unnamed;

import belrovo.photoenhancer.R;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every member is static, so the JVM finishes the static initializer below before any composable
 * can read tuneItems, itemWidth or itemHeight.
 */
public abstract class TuneControls {
    /**
     * Holds nine entries. Each key is a TuneType and each value is an AnalyticsProperty whose
     * first is the ImageVector icon and whose second is the Integer string resource id. TuneSlider
     * fetches entries through MapUtils.getOrFail, so every TuneType it is given or lists must have
     * an entry here.
     */
    public static final Map tuneItems;
    /**
     * Side length of a filter tile, set to 64 below. FilterItem uses it for the tile column's
     * width and for both the frame and the image inside it, which keeps them the same square size.
     */
    public static final float itemWidth;
    /**
     * Minimum height, set to 64 below, of the box that FilterList draws above its list. The box
     * keeps this height even when the "none" filter leaves it empty, so the list under it does not
     * shift.
     */
    public static final float itemHeight;

    // Each icon is built on first use and then cached in a static field.
    static {
        TuneType brightness = TuneType.BRIGHTNESS;
        ImageVector brightnessIcon = IconCache.brightnessIcon;
        // A null cache means the vector still has to be built from path commands; otherwise the
        // cached vector is reused and none of the path code runs.
        if (brightnessIcon == null) {
            // The builder receives a name and four sizes of 24, and every coordinate that follows
            // lies between 0 and 24; for example the outer outline reaches from 0.69 to 23.31.
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Brightness4", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int tint = ColorDefaults.defaultTint;
            long color = ColorHelper.defaultColor;
            // Each path gets its own SolidBrush made from ColorHelper.defaultColor, so all parts
            // of an icon share one color.
            SolidBrush brush = new SolidBrush(color);
            // This builder starts with no commands; each call below appends a node to path.nodes,
            // which is later handed to the image builder as a whole.
            PathBuilder path = new PathBuilder((byte) 0);
            // The first closed outline mixes absolute and relative commands. Relative ones move
            // from the current point: after lineTo(20, 4), horizontalLineToRelative(-4.69) ends at
            // (15.31, 4).
            path.moveTo(20.0F, 8.69F);
            path.lineTo(20.0F, 4.0F);
            path.horizontalLineToRelative(-4.69F);
            path.lineTo(12.0F, 0.69F);
            path.lineTo(8.69F, 4.0F);
            path.lineTo(4.0F, 4.0F);
            path.verticalLineToRelative(4.69F);
            path.lineTo(0.69F, 12.0F);
            path.lineTo(4.0F, 15.31F);
            path.lineTo(4.0F, 20.0F);
            path.horizontalLineToRelative(4.69F);
            path.lineTo(12.0F, 23.31F);
            path.lineTo(15.31F, 20.0F);
            path.lineTo(20.0F, 20.0F);
            path.verticalLineToRelative(-4.69F);
            path.lineTo(23.31F, 12.0F);
            path.lineTo(20.0F, 8.69F);
            path.close();
            // A second closed outline inside the first, kept in the same node list so both are
            // filled together with one brush.
            path.moveTo(18.0F, 14.48F);
            path.lineTo(18.0F, 18.0F);
            path.horizontalLineToRelative(-3.52F);
            path.lineTo(12.0F, 20.48F);
            path.lineTo(9.52F, 18.0F);
            path.lineTo(6.0F, 18.0F);
            path.verticalLineToRelative(-3.52F);
            path.lineTo(3.52F, 12.0F);
            path.lineTo(6.0F, 9.52F);
            path.lineTo(6.0F, 6.0F);
            path.horizontalLineToRelative(3.52F);
            path.lineTo(12.0F, 3.52F);
            path.lineTo(14.48F, 6.0F);
            path.lineTo(18.0F, 6.0F);
            path.verticalLineToRelative(3.52F);
            path.lineTo(20.48F, 12.0F);
            path.lineTo(18.0F, 14.48F);
            path.close();
            // Third subpath. reflectiveCurveToRelative takes its first control point as the mirror
            // of the previous curve's second one, which is why it lists only four numbers.
            path.moveTo(12.29F, 7.0F);
            path.curveToRelative(-0.74F, 0.0F, -1.45F, 0.17F, -2.08F, 0.46F);
            path.curveToRelative(1.72F, 0.79F, 2.92F, 2.53F, 2.92F, 4.54F);
            path.reflectiveCurveToRelative(-1.2F, 3.75F, -2.92F, 4.54F);
            path.curveToRelative(0.63F, 0.29F, 1.34F, 0.46F, 2.08F, 0.46F);
            path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
            path.reflectiveCurveToRelative(-2.24F, -5.0F, -5.0F, -5.0F);
            path.close();

            // Appends the finished node list to the builder with the brush. This must happen
            // before build(), which turns what the builder holds into the ImageVector.
            ImageVectorBuilder.convertPathDataToImageVector(builder, path.nodes, 0, brush);
            brightnessIcon = builder.build();
            // Writing the vector back to the static field lets any later reader of that field
            // reuse it without rebuilding it.
            IconCache.brightnessIcon = brightnessIcon;
        }
        // The resource id is boxed because it becomes the second half of a pair; TuneSlider reads
        // it back through Number.intValue.
        Integer brightnessLabel = R.string.ie_tune_brightness;
        // The inner pair (icon, label) is the map value; the outer pair (type, inner pair) becomes
        // one entry when MapUtils.mapOf builds tuneItems.
        AnalyticsProperty brightnessProp = new AnalyticsProperty(brightnessIcon, brightnessLabel);
        AnalyticsProperty brightnessItem = new AnalyticsProperty(brightness, brightnessProp);

        TuneType contrast = TuneType.CONTRAST;
        // The contrast icon is cached on Reporter.contrastIcon and goes through the same check,
        // build and store steps as the brightness icon.
        ImageVector contrastIcon = Reporter.contrastIcon;
        if (contrastIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Contrast", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int tint = ColorDefaults.defaultTint;
            long color = ColorHelper.defaultColor;
            SolidBrush brush = new SolidBrush(color);
            // PathBuilders.pathStart is handed the start point (12, 22), and the relative curve
            // that follows builds on it.
            PathBuilder path = PathBuilders.pathStart(12.0F, 22.0F);
            // Worked trace: from (12, 22) this relative curve ends 10 right and 10 up, at (22,
            // 12), and the three reflective curves continue round to (12, 22) again.
            path.curveToRelative(5.52F, 0.0F, 10.0F, -4.48F, 10.0F, -10.0F);
            path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
            path.reflectiveCurveTo(2.0F, 6.48F, 2.0F, 12.0F);
            path.reflectiveCurveTo(6.48F, 22.0F, 12.0F, 22.0F);
            path.close();
            // Second subpath trace: from (13, 4.07) the relative curve ends at (20, 12), the
            // reflective one at (13, 19.93), and verticalLineTo(4.07) is absolute, so it returns
            // to the start before the path closes.
            path.moveTo(13.0F, 4.07F);
            path.curveToRelative(3.94F, 0.49F, 7.0F, 3.85F, 7.0F, 7.93F);
            path.reflectiveCurveToRelative(-3.05F, 7.44F, -7.0F, 7.93F);
            path.verticalLineTo(4.07F);
            path.close();

            ImageVectorBuilder.convertPathDataToImageVector(builder, path.nodes, 0, brush);
            contrastIcon = builder.build();
            Reporter.contrastIcon = contrastIcon;
        }
        Integer contrastLabel = R.string.ie_tune_contrast;
        AnalyticsProperty contrastProp = new AnalyticsProperty(contrastIcon, contrastLabel);
        AnalyticsProperty contrastItem = new AnalyticsProperty(contrast, contrastProp);

        TuneType saturation = TuneType.SATURATION;
        // Saturation uses the vector cached in IconCache2.waterDropIcon.
        ImageVector saturationIcon = IconCache2.waterDropIcon;
        if (saturationIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.WaterDrop", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int tint = ColorDefaults.defaultTint;
            long color = ColorHelper.defaultColor;
            SolidBrush brush = new SolidBrush(color);
            PathBuilder path = PathBuilders.pathStart(12.0F, 2.0F);
            path.curveToRelative(-5.33F, 4.55F, -8.0F, 8.48F, -8.0F, 11.8F);
            path.curveToRelative(0.0F, 4.98F, 3.8F, 8.2F, 8.0F, 8.2F);
            path.reflectiveCurveToRelative(8.0F, -3.22F, 8.0F, -8.2F);
            // An absolute curve ends the outline at (12, 2), the point where it began. The trace
            // runs from (12, 2) through (4, 13.8), (12, 22) and (20, 13.8).
            path.curveTo(20.0F, 10.48F, 17.33F, 6.55F, 12.0F, 2.0F);
            path.close();
            // Second closed subpath, traced with relative curves starting from (12, 20).
            path.moveTo(12.0F, 20.0F);
            path.curveToRelative(-3.35F, 0.0F, -6.0F, -2.57F, -6.0F, -6.2F);
            path.curveToRelative(0.0F, -2.34F, 1.95F, -5.44F, 6.0F, -9.14F);
            path.curveToRelative(4.05F, 3.7F, 6.0F, 6.79F, 6.0F, 9.14F);
            path.curveTo(18.0F, 17.43F, 15.35F, 20.0F, 12.0F, 20.0F);
            path.close();
            // Third closed subpath, starting from (7.83, 14). Its last absolute curve returns to
            // that start point before close.
            path.moveTo(7.83F, 14.0F);
            path.curveToRelative(0.37F, 0.0F, 0.67F, 0.26F, 0.74F, 0.62F);
            path.curveToRelative(0.41F, 2.22F, 2.28F, 2.98F, 3.64F, 2.87F);
            path.curveToRelative(0.43F, -0.02F, 0.79F, 0.32F, 0.79F, 0.75F);
            path.curveToRelative(0.0F, 0.4F, -0.32F, 0.73F, -0.72F, 0.75F);
            path.curveToRelative(-2.13F, 0.13F, -4.62F, -1.09F, -5.19F, -4.12F);
            path.curveTo(7.01F, 14.42F, 7.37F, 14.0F, 7.83F, 14.0F);
            path.close();

            ImageVectorBuilder.convertPathDataToImageVector(builder, path.nodes, 0, brush);
            saturationIcon = builder.build();
            IconCache2.waterDropIcon = saturationIcon;
        }

        Integer saturationLabel = R.string.ie_tune_saturation;
        AnalyticsProperty saturationProp = new AnalyticsProperty(saturationIcon, saturationLabel);
        AnalyticsProperty saturationItem = new AnalyticsProperty(saturation, saturationProp);

        TuneType exposure = TuneType.EXPOSURE;
        // Exposure uses the vector cached in ErrorMessages.exposureIcon.
        ImageVector exposureIcon = ErrorMessages.exposureIcon;
        if (exposureIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Exposure", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int tint = ColorDefaults.defaultTint;
            long color = ColorHelper.defaultColor;
            SolidBrush brush = new SolidBrush(color);
            PathBuilder path = new PathBuilder((byte) 0);
            // The icon is one node list holding five closed subpaths, all filled with the same
            // brush.
            path.moveTo(19.0F, 3.0F);
            path.lineTo(5.0F, 3.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(14.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(14.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.lineTo(21.0F, 5.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            path.moveTo(17.59F, 5.0F);
            path.lineTo(5.0F, 17.59F);
            path.lineTo(5.0F, 5.0F);
            path.horizontalLineToRelative(12.59F);
            path.close();
            path.moveTo(6.41F, 19.0F);
            path.lineTo(19.0F, 6.41F);
            path.lineTo(19.0F, 19.0F);
            path.lineTo(6.41F, 19.0F);
            path.close();
            // Trace: from (6, 7), a step of 5 right gives (11, 7), a step of 1.5 down gives (11,
            // 8.5), and lineTo(6, 8.5) plus close completes a 5 by 1.5 rectangle.
            path.moveTo(6.0F, 7.0F);
            path.horizontalLineToRelative(5.0F);
            path.verticalLineToRelative(1.5F);
            path.lineTo(6.0F, 8.5F);
            path.close();
            // Trace: from (16, 12.5) the outline steps through (14.5, 12.5), (14.5, 14.5), (12.5,
            // 14.5), (12.5, 16), (14.5, 16), (14.5, 18), (16, 18), (16, 16), (18, 16) and (18,
            // 14.5), giving a twelve-corner outline.
            path.moveTo(16.0F, 12.5F);
            path.horizontalLineToRelative(-1.5F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(-2.0F);
            path.lineTo(12.5F, 16.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(2.0F);
            path.lineTo(16.0F, 18.0F);
            path.verticalLineToRelative(-2.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(-1.5F);
            path.horizontalLineToRelative(-2.0F);
            path.close();

            ImageVectorBuilder.convertPathDataToImageVector(builder, path.nodes, 0, brush);
            exposureIcon = builder.build();
            ErrorMessages.exposureIcon = exposureIcon;
        }

        Integer exposureLabel = R.string.ie_tune_exposure;
        AnalyticsProperty exposureProp = new AnalyticsProperty(exposureIcon, exposureLabel);
        AnalyticsProperty exposureItem = new AnalyticsProperty(exposure, exposureProp);

        TuneType hue = TuneType.HUE;
        // Hue uses ErrorMessages.colorLensIcon. Unlike the other icons, it adds five separate
        // paths to one builder.
        ImageVector hueIcon = ErrorMessages.colorLensIcon;
        if (hueIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.ColorLens", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int tint = ColorDefaults.defaultTint;
            long color = ColorHelper.defaultColor;
            SolidBrush brush = new SolidBrush(color);
            // The main outline and an inner outline share one node list and one brush.
            PathBuilder path = PathBuilders.pathStart(12.0F, 22.0F);
            path.curveTo(6.49F, 22.0F, 2.0F, 17.51F, 2.0F, 12.0F);
            path.reflectiveCurveTo(6.49F, 2.0F, 12.0F, 2.0F);
            path.reflectiveCurveToRelative(10.0F, 4.04F, 10.0F, 9.0F);
            path.curveToRelative(0.0F, 3.31F, -2.69F, 6.0F, -6.0F, 6.0F);
            path.horizontalLineToRelative(-1.77F);
            path.curveToRelative(-0.28F, 0.0F, -0.5F, 0.22F, -0.5F, 0.5F);
            path.curveToRelative(0.0F, 0.12F, 0.05F, 0.23F, 0.13F, 0.33F);
            path.curveToRelative(0.41F, 0.47F, 0.64F, 1.06F, 0.64F, 1.67F);
            path.curveToRelative(0.0F, 1.38F, -1.12F, 2.5F, -2.5F, 2.5F);
            path.close();
            path.moveTo(12.0F, 4.0F);
            path.curveToRelative(-4.41F, 0.0F, -8.0F, 3.59F, -8.0F, 8.0F);
            path.reflectiveCurveToRelative(3.59F, 8.0F, 8.0F, 8.0F);
            path.curveToRelative(0.28F, 0.0F, 0.5F, -0.22F, 0.5F, -0.5F);
            path.curveToRelative(0.0F, -0.16F, -0.08F, -0.28F, -0.14F, -0.35F);
            path.curveToRelative(-0.41F, -0.46F, -0.63F, -1.05F, -0.63F, -1.65F);
            path.curveToRelative(0.0F, -1.38F, 1.12F, -2.5F, 2.5F, -2.5F);
            path.lineTo(16.0F, 15.0F);
            path.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
            path.curveToRelative(0.0F, -3.86F, -3.59F, -7.0F, -8.0F, -7.0F);
            path.close();

            // The first path is appended, but build() waits until the four paths below have also
            // been added to the same builder.
            ImageVectorBuilder.convertPathDataToImageVector(builder, path.nodes, 0, brush);

            // Each of the four extra paths has its own brush of the same color and a command list
            // with room for 32 entries. The list holds a MoveToCommand, a UnitValue(-1.5, 0) and
            // two ArcCommands of radius 1.5 with both flags set. The arcs' horizontal offsets of 3
            // and -3 cancel, so the second arc ends where the first began.
            SolidBrush brush1 = new SolidBrush(color);
            ArrayList commands = new ArrayList(32);
            commands.add(new MoveToCommand(6.5F, 11.5F));
            commands.add(new UnitValue(-1.5F, 0.0F));
            commands.add(new ArcCommand(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
            commands.add(new ArcCommand(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
            ImageVectorBuilder.convertPathDataToImageVector(builder, commands, 0, brush1);

            // The next three paths repeat the same commands; only the MoveToCommand point changes,
            // to (9.5, 7.5), (14.5, 7.5) and (17.5, 11.5).
            SolidBrush brush2 = new SolidBrush(color);
            ArrayList commands2 = new ArrayList(32);
            commands2.add(new MoveToCommand(9.5F, 7.5F));
            commands2.add(new UnitValue(-1.5F, 0.0F));
            commands2.add(new ArcCommand(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
            commands2.add(new ArcCommand(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
            ImageVectorBuilder.convertPathDataToImageVector(builder, commands2, 0, brush2);

            SolidBrush brush3 = new SolidBrush(color);
            ArrayList commands3 = new ArrayList(32);
            commands3.add(new MoveToCommand(14.5F, 7.5F));
            commands3.add(new UnitValue(-1.5F, 0.0F));
            commands3.add(new ArcCommand(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
            commands3.add(new ArcCommand(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
            ImageVectorBuilder.convertPathDataToImageVector(builder, commands3, 0, brush3);

            SolidBrush brush4 = new SolidBrush(color);
            ArrayList commands4 = new ArrayList(32);
            commands4.add(new MoveToCommand(17.5F, 11.5F));
            commands4.add(new UnitValue(-1.5F, 0.0F));
            commands4.add(new ArcCommand(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
            commands4.add(new ArcCommand(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
            ImageVectorBuilder.convertPathDataToImageVector(builder, commands4, 0, brush4);

            // build() runs only after all five paths are appended; calling it earlier would give a
            // vector without the later paths.
            hueIcon = builder.build();
            ErrorMessages.colorLensIcon = hueIcon;
        }

        Integer hueLabel = R.string.ie_tune_hue;
        AnalyticsProperty hueProp = new AnalyticsProperty(hueIcon, hueLabel);
        AnalyticsProperty hueItem = new AnalyticsProperty(hue, hueProp);

        TuneType temperature = TuneType.TEMPERATURE;
        // Temperature uses IconCache2.thermostatIcon.
        ImageVector temperatureIcon = IconCache2.thermostatIcon;
        if (temperatureIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Thermostat", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int tint = ColorDefaults.defaultTint;
            long color = ColorHelper.defaultColor;
            SolidBrush brush = new SolidBrush(color);
            PathBuilder path = new PathBuilder((byte) 0);
            path.moveTo(15.0F, 13.0F);
            path.lineTo(15.0F, 5.0F);
            path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
            path.reflectiveCurveTo(9.0F, 3.34F, 9.0F, 5.0F);
            path.verticalLineToRelative(8.0F);
            path.curveToRelative(-1.21F, 0.91F, -2.0F, 2.37F, -2.0F, 4.0F);
            path.curveToRelative(0.0F, 2.76F, 2.24F, 5.0F, 5.0F, 5.0F);
            path.reflectiveCurveToRelative(5.0F, -2.24F, 5.0F, -5.0F);
            path.curveToRelative(0.0F, -1.63F, -0.79F, -3.09F, -2.0F, -4.0F);
            path.close();
            // Second subpath trace: from (11, 5) it curves over (12, 4) to (13, 5). It then steps
            // (12, 5), (12, 6), (13, 6), (13, 8), (12, 8), (12, 9), (13, 9), (13, 11) and (11,
            // 11), and lineTo(11, 5) closes it.
            path.moveTo(11.0F, 5.0F);
            path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
            path.horizontalLineToRelative(-1.0F);
            path.verticalLineToRelative(1.0F);
            path.horizontalLineToRelative(1.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(-1.0F);
            path.verticalLineToRelative(1.0F);
            path.horizontalLineToRelative(1.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(-2.0F);
            path.lineTo(11.0F, 5.0F);
            path.close();

            ImageVectorBuilder.convertPathDataToImageVector(builder, path.nodes, 0, brush);
            temperatureIcon = builder.build();
            IconCache2.thermostatIcon = temperatureIcon;
        }

        Integer temperatureLabel = R.string.ie_tune_temperature;
        AnalyticsProperty temperatureProp = new AnalyticsProperty(temperatureIcon, temperatureLabel);
        AnalyticsProperty temperatureItem = new AnalyticsProperty(temperature, temperatureProp);

        TuneType sharpness = TuneType.SHARPNESS;
        // Sharpness uses the vector cached in JobUtils.shutterSpeedIcon.
        ImageVector sharpnessIcon = JobUtils.shutterSpeedIcon;
        if (sharpnessIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.ShutterSpeed", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int tint = ColorDefaults.defaultTint;
            long color = ColorHelper.defaultColor;
            SolidBrush brush = new SolidBrush(color);
            PathBuilder path = new PathBuilder((byte) 0);
            // The node list holds nine closed subpaths. Trace of the first: (15, 1) to (9, 1),
            // down 2 to (9, 3), right 6 to (15, 3), and back to (15, 1), which outlines a 6 by 2
            // rectangle.
            path.moveTo(15.0F, 1.0F);
            path.lineTo(9.0F, 1.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(6.0F);
            path.lineTo(15.0F, 1.0F);
            path.close();
            path.moveTo(19.03F, 7.39F);
            path.lineToRelative(1.42F, -1.42F);
            path.curveToRelative(-0.43F, -0.51F, -0.9F, -0.99F, -1.41F, -1.41F);
            path.lineToRelative(-1.42F, 1.42F);
            path.curveTo(16.07F, 4.74F, 14.12F, 4.0F, 12.0F, 4.0F);
            path.curveToRelative(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
            path.reflectiveCurveToRelative(4.02F, 9.0F, 9.0F, 9.0F);
            path.reflectiveCurveToRelative(9.0F, -4.03F, 9.0F, -9.0F);
            path.curveToRelative(0.0F, -2.12F, -0.74F, -4.07F, -1.97F, -5.61F);
            path.close();
            path.moveTo(12.0F, 20.0F);
            path.curveToRelative(-3.87F, 0.0F, -7.0F, -3.13F, -7.0F, -7.0F);
            path.reflectiveCurveToRelative(3.13F, -7.0F, 7.0F, -7.0F);
            path.reflectiveCurveToRelative(7.0F, 3.13F, 7.0F, 7.0F);
            path.reflectiveCurveToRelative(-3.13F, 7.0F, -7.0F, 7.0F);
            path.close();
            path.moveTo(11.68F, 15.0F);
            path.lineTo(6.35F, 15.0F);
            path.curveToRelative(0.57F, 1.62F, 1.82F, 2.92F, 3.41F, 3.56F);
            path.lineToRelative(-0.11F, -0.06F);
            path.lineToRelative(2.03F, -3.5F);
            path.close();
            path.moveTo(17.65F, 11.0F);
            path.curveToRelative(-0.57F, -1.6F, -1.78F, -2.89F, -3.34F, -3.54F);
            path.lineTo(12.26F, 11.0F);
            path.horizontalLineToRelative(5.39F);
            path.close();
            path.moveTo(10.61F, 18.83F);
            path.curveToRelative(0.45F, 0.11F, 0.91F, 0.17F, 1.39F, 0.17F);
            path.curveToRelative(1.34F, 0.0F, 2.57F, -0.45F, 3.57F, -1.19F);
            path.lineToRelative(-2.11F, -3.9F);
            path.lineToRelative(-2.85F, 4.92F);
            path.close();
            path.moveTo(7.55F, 8.99F);
            path.curveTo(6.59F, 10.05F, 6.0F, 11.46F, 6.0F, 13.0F);
            path.curveToRelative(0.0F, 0.34F, 0.04F, 0.67F, 0.09F, 1.0F);
            path.horizontalLineToRelative(4.72F);
            path.lineTo(7.55F, 8.99F);
            path.close();
            path.moveTo(16.34F, 17.13F);
            path.curveTo(17.37F, 16.06F, 18.0F, 14.6F, 18.0F, 13.0F);
            path.curveToRelative(0.0F, -0.34F, -0.04F, -0.67F, -0.09F, -1.0F);
            path.horizontalLineToRelative(-4.34F);
            path.lineToRelative(2.77F, 5.13F);
            path.close();
            path.moveTo(13.33F, 7.15F);
            path.curveTo(12.9F, 7.06F, 12.46F, 7.0F, 12.0F, 7.0F);
            path.curveToRelative(-1.4F, 0.0F, -2.69F, 0.49F, -3.71F, 1.29F);
            path.lineToRelative(2.32F, 3.56F);
            path.lineToRelative(2.72F, -4.7F);
            path.close();

            ImageVectorBuilder.convertPathDataToImageVector(builder, path.nodes, 0, brush);
            sharpnessIcon = builder.build();
            JobUtils.shutterSpeedIcon = sharpnessIcon;
        }

        Integer sharpnessLabel = R.string.ie_tune_sharpness;
        AnalyticsProperty sharpnessProp = new AnalyticsProperty(sharpnessIcon, sharpnessLabel);
        AnalyticsProperty sharpnessItem = new AnalyticsProperty(sharpness, sharpnessProp);

        TuneType luminance = TuneType.LUMINANCE;
        // Luminance uses IconCache3.lightModeIcon.
        ImageVector luminanceIcon = IconCache3.lightModeIcon;
        if (luminanceIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.LightMode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int tint = ColorDefaults.defaultTint;
            long color = ColorHelper.defaultColor;
            SolidBrush brush = new SolidBrush(color);
            // The path starts at (12, 9), and four curves trace back to that point. A moveTo then
            // begins the next subpath at (12, 7).
            PathBuilder path = PathBuilders.pathStart(12.0F, 9.0F);
            path.curveToRelative(1.65F, 0.0F, 3.0F, 1.35F, 3.0F, 3.0F);
            path.reflectiveCurveToRelative(-1.35F, 3.0F, -3.0F, 3.0F);
            path.reflectiveCurveToRelative(-3.0F, -1.35F, -3.0F, -3.0F);
            path.reflectiveCurveTo(10.35F, 9.0F, 12.0F, 9.0F);
            path.moveTo(12.0F, 7.0F);
            path.curveToRelative(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
            path.reflectiveCurveToRelative(2.24F, 5.0F, 5.0F, 5.0F);
            path.reflectiveCurveToRelative(5.0F, -2.24F, 5.0F, -5.0F);
            path.reflectiveCurveTo(14.76F, 7.0F, 12.0F, 7.0F);
            path.lineTo(12.0F, 7.0F);
            path.close();
            // Eight more closed subpaths follow. Trace of this one: (2, 13) to (4, 13), a curve to
            // (5, 12), a reflective curve to (4, 11), back 2 to (2, 11), a curve to (1, 12), and a
            // reflective curve to (2, 13).
            path.moveTo(2.0F, 13.0F);
            path.lineToRelative(2.0F, 0.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.lineToRelative(-2.0F, 0.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveTo(1.45F, 13.0F, 2.0F, 13.0F);
            path.close();
            path.moveTo(20.0F, 13.0F);
            path.lineToRelative(2.0F, 0.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.lineToRelative(-2.0F, 0.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveTo(19.45F, 13.0F, 20.0F, 13.0F);
            path.close();
            path.moveTo(11.0F, 2.0F);
            path.verticalLineToRelative(2.0F);
            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
            path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
            path.verticalLineTo(2.0F);
            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
            path.reflectiveCurveTo(11.0F, 1.45F, 11.0F, 2.0F);
            path.close();
            path.moveTo(11.0F, 20.0F);
            path.verticalLineToRelative(2.0F);
            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
            path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
            path.verticalLineToRelative(-2.0F);
            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
            path.curveTo(11.45F, 19.0F, 11.0F, 19.45F, 11.0F, 20.0F);
            path.close();
            path.moveTo(5.99F, 4.58F);
            path.curveToRelative(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
            path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
            path.lineToRelative(1.06F, 1.06F);
            path.curveToRelative(0.39F, 0.39F, 1.03F, 0.39F, 1.41F, 0.0F);
            path.reflectiveCurveToRelative(0.39F, -1.03F, 0.0F, -1.41F);
            path.lineTo(5.99F, 4.58F);
            path.close();
            path.moveTo(18.36F, 16.95F);
            path.curveToRelative(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
            path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
            path.lineToRelative(1.06F, 1.06F);
            path.curveToRelative(0.39F, 0.39F, 1.03F, 0.39F, 1.41F, 0.0F);
            path.curveToRelative(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F);
            path.lineTo(18.36F, 16.95F);
            path.close();
            path.moveTo(19.42F, 5.99F);
            path.curveToRelative(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F);
            path.curveToRelative(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
            path.lineToRelative(-1.06F, 1.06F);
            path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
            path.reflectiveCurveToRelative(1.03F, 0.39F, 1.41F, 0.0F);
            path.lineTo(19.42F, 5.99F);
            path.close();
            path.moveTo(7.05F, 18.36F);
            path.curveToRelative(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F);
            path.curveToRelative(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F);
            path.lineToRelative(-1.06F, 1.06F);
            path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F);
            path.reflectiveCurveToRelative(1.03F, 0.39F, 1.41F, 0.0F);
            path.lineTo(7.05F, 18.36F);
            path.close();

            ImageVectorBuilder.convertPathDataToImageVector(builder, path.nodes, 0, brush);
            luminanceIcon = builder.build();
            IconCache3.lightModeIcon = luminanceIcon;
        }

        Integer luminanceLabel = R.string.ie_tune_luminance;
        AnalyticsProperty luminanceProp = new AnalyticsProperty(luminanceIcon, luminanceLabel);
        AnalyticsProperty luminanceItem = new AnalyticsProperty(luminance, luminanceProp);

        TuneType fade = TuneType.FADE;
        // The fade icon comes from TuneIcons.fadeIcon() instead of being built here, so no cache
        // check happens in this initializer.
        ImageVector fadeIcon = TuneIcons.fadeIcon();
        Integer fadeLabel = R.string.ie_tune_fade;
        AnalyticsProperty fadeProp = new AnalyticsProperty(fadeIcon, fadeLabel);
        AnalyticsProperty fadeItem = new AnalyticsProperty(fade, fadeProp);

        // Only these nine types get entries. TuneSlider's row iterates TuneType.ALL rather than
        // this map, so the map supplies the data and ALL decides which items appear and in what
        // order.
        tuneItems = MapUtils.mapOf(brightnessItem, contrastItem, saturationItem, exposureItem, hueItem, temperatureItem, sharpnessItem, luminanceItem, fadeItem);
        // Both sizes are assigned in the same initializer as the map, so they are set before any
        // composable reads them.
        itemWidth = 64.0F;
        itemHeight = 64.0F;
    }

    /**
     * Draws a labeled blur strength slider through ColorPickerKt.labeledTextField with the range 0
     * to 5 and a one-decimal readout. The caller's changed bits for this call arrive in changed
     * and are later saved unaltered into the replay block.
     */
    public static final void BlurStrengthSlider(float value, Transform2 onValueChange, Composer composer, int changed) {
        // Only onValueChange is checked, because it is the only reference parameter; Intrinsics
        // throws if it is null.
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        // Every path reaches endRestartGroup below, which is required to match this start,
        // including the branch that skips.
        composer.startRestartGroup(-380744775);
        // Bit flags recording which parameters changed since the last composition.
        int dirty0 = (composer.changed(value) ? 4 : 2) | changed | (composer.changedInstance(onValueChange) ? 32 : 16);

        // The value slot reads 4 when changed and 2 when not; the callback slot reads 32 or 16.
        // With changed 0 and no new inputs, dirty0 is 2 | 16 = 18, and 18 & 19 = 18, so the body
        // may be skipped. A new value gives 4 | 16 = 20, and 20 & 19 = 16, so the body runs. Bit 0
        // goes in as the first argument.
        if (composer.shouldExecute(dirty0 & 1, (dirty0 & 19) != 18)) {
            // Readout trace: value 2.345 times 10 is 23.45, which rounds to 23, and 23 / 10.0F
            // gives "2.3"; value 5 gives "5.0". (dirty0 & 14) and (dirty0 & 112) forward the value
            // and callback bits into the same slots of the child call.
            ColorPickerKt.labeledTextField(
                    value,
                    onValueChange,
                    new FloatRange(0.0F, 5.0F),
                    PaddingValues.symmetricPadding(ModifierCompanion.modifier, 16.0F, 12.0F),
                    PermissionUtilsKt.stringResource(R.string.ie_blur_strength, composer),
                    String.valueOf(ComposeUtils2.roundToInt(value * 10.0F) / 10.0F),
                    0,
                    null,
                    composer,
                    (dirty0 & 14) | 3072 | (dirty0 & 112),
                    192
            );
        } else {
            // When nothing changed, skipping keeps the UI emitted last time.
            composer.skipToGroupEnd();
        }

        // endRestartGroup can return null, and then no replay block is attached.
        RecomposeScope endRestartGroup = composer.endRestartGroup();

        if (endRestartGroup != null) {
            // The block keeps the original changed rather than dirty0, so a replay works out the
            // dirty bits again from the composer.
            BlurSliderUpdate block = new BlurSliderUpdate(value, onValueChange, changed, (byte) 0);
            endRestartGroup.updateBlock = block;
        }
    }

    /**
     * Draws a full-width column. Its first part is a box of at least itemHeight that holds an
     * intensity slider unless the filter's key is "none"; under it is a lazy list whose content
     * FilterListLambda builds from filterList. filter is used through filter.key and filter.value
     * without a null check, so it must be non-null whenever the body runs.
     */
    public static final void FilterList(FilterSource filter, Map filterList, Transform2 onSelect, Transform2 onRemove, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(filterList, "filterList");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        Intrinsics.checkNotNullParameter(onRemove, "onRemove");

        composer.startRestartGroup(-219142987);
        // Slot bits: filter reads 4 or 2, filterList 32 or 16, onSelect 256 or 128, onRemove 2048
        // or 1024.
        int dirty0 = changed | (composer.changed(filter) ? 4 : 2) | (composer.changed(filterList) ? 32 : 16) | (composer.changedInstance(onSelect) ? 256 : 128) | (composer.changedInstance(onRemove) ? 2048 : 1024);

        // 1171 keeps bit 0 and the unchanged bit of each of the four slots, which add up to 1170 =
        // 2 + 16 + 128 + 1024. A new onRemove puts 2048 in place of 1024, so the masked value is
        // 146 and the body runs.
        if (composer.shouldExecute(dirty0 & 1, (dirty0 & 1171) != 1170)) {
            // The scroll state is remembered across recompositions and shared by the effect block
            // and the item list below.
            ListScrollState listState = ArrayUtils.rememberScope(0, 3, composer);
            // A boolean | rather than || always calls composer.changed(listState), so this call
            // uses the same number of slots every time. The block is rebuilt when the filter slot
            // reads 4 or when listState is a new object.
            boolean shouldResetEffect = (dirty0 & 14) == 4 | composer.changed(listState);
            Object currentValue = composer.rememberedValue();

            // EmptyMarker.EMPTY means the slot was never written, as on first composition, so a
            // block is built then too.
            if (shouldResetEffect || currentValue == EmptyMarker.EMPTY) {
                // The block captures listState and filter, so rebuilding it when either changes
                // keeps it from holding an old value.
                currentValue = new FilterListContent(listState, filter, null, (byte) 0);
                composer.updateRememberedValue(currentValue);
            }

            // The block goes to launchedEffect with UnitInstance.INSTANCE as its key argument.
            ComposeUtils2.launchedEffect((SuspendAction) currentValue, composer, UnitInstance.INSTANCE);

            ModifierCompanion modifier = ModifierCompanion.modifier;
            LayoutBounds fillMaxWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Extensions.top, DensityConstants.TOP, composer, 0);

            // Before the node group opens, this gathers the key hash, the current composition
            // locals and the materialized modifier. The Updater calls below then write them into
            // the node.
            int compositeKey = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap compositionLocalMap = composer.currentCompositionLocalScope();
            LayoutBounds composedModifier = PaddingValues.materializeModifier(composer, fillMaxWidth);

            ComposeUiNode.Companion.getClass();
            composer.startReplaceableGroup();

            // A node is created from ComposeNodes.NODE_FACTORY only while inserting; on later
            // compositions the node already exists.
            if (composer.inserting) {
                composer.apply(ComposeNodes.NODE_FACTORY);
            } else {
                composer.skipCurrentGroup();
            }

            // The node is updated in this order: measure policy, locals, key hash, finishUpdate,
            // then the materialized modifier.
            Updater.set(DensityConstants.SET_MEASURE_POLICY, composer, columnPolicy);
            Updater.set(DensityConstants.SET_LOCAL_MAP, composer, compositionLocalMap);
            SetterKey hashSetter = DensityConstants.SET_HASH;
            Integer hashValue = compositeKey;
            Updater.set(hashSetter, composer, hashValue);
            Updater.finishUpdate(composer);
            Updater.set(DensityConstants.SET_MODIFIER, composer, composedModifier);

            LayoutBounds fillMaxWidthRow = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            // The box spans the full width and is at least itemHeight (64) tall, so its height
            // stays fixed whether or not the slider is present.
            LayoutBounds heightRow = SizeModifiers.heightIn(TuneControls.itemHeight, 0.0F, 2, fillMaxWidthRow);
            BoxPolicy rowHost = BoxLayout.boxMeasurePolicy(DensityConstants.TOP_START, false);

            int rowKey = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalScope();
            LayoutBounds rowModifier = PaddingValues.materializeModifier(composer, heightRow);

            composer.startReplaceableGroup();

            if (composer.inserting) {
                composer.apply(ComposeNodes.NODE_FACTORY);
            } else {
                composer.skipCurrentGroup();
            }

            Updater.set(DensityConstants.SET_MEASURE_POLICY, composer, rowHost);
            Updater.set(DensityConstants.SET_LOCAL_MAP, composer, rowLocals);
            // The box's key hash goes through IntMath.setIfChanged with hashSetter, which was
            // taken from DensityConstants.SET_HASH above, so that variable must already be set
            // here.
            IntMath.setIfChanged(rowKey, composer, hashSetter, composer);
            Updater.set(DensityConstants.SET_MODIFIER, composer, rowModifier);

            // Only a filter whose key is "none" skips the slider; calling equals on filter.key
            // means that key must be non-null.
            if (!filter.key.equals("none")) {
                composer.startReplaceableGroupNamed(1661293662);
                // The range is 0 to 1 and the readout is a percent: 0.756 times 100 is 75.6, which
                // rounds to 76, and IntMath.percentString joins that with "%". onRemove serves as
                // the slider's change callback. (dirty0 >> 6 & 112) turns its 2048 or 1024 into 32
                // or 16, the callback slot of the child.
                ColorPickerKt.labeledTextField(
                        filter.value,
                        onRemove,
                        new FloatRange(0.0F, 1.0F),
                        PaddingValues.paddingDefault(16.0F, 0.0F, 2, modifier),
                        PermissionUtilsKt.stringResource(R.string.ie_filter_intensity, composer),
                        IntMath.percentString(ComposeUtils2.roundToInt(filter.value * 100.0F), "%"),
                        0,
                        null,
                        composer,
                        (dirty0 >> 6 & 112) | 3072,
                        192
                );
                // Across this file, each startReplaceableGroupNamed is closed with
                // endReplaceableGroup(false) and each unnamed startReplaceableGroup with
                // endReplaceableGroup(true).
                composer.endReplaceableGroup(false);
            } else {
                // The else branch opens and closes an empty group under another key. Either branch
                // therefore leaves exactly one group, and changing filters swaps one group for the
                // other without disturbing the slots that follow.
                composer.startReplaceableGroupNamed(1661687145);
                composer.endReplaceableGroup(false);
            }

            // Closes the box group that was opened for the slider row.
            composer.endReplaceableGroup(true);

            // The tag "list:filters" gives tests a fixed name to find the list by.
            LayoutBounds filterListModifier = Coroutines2.testTag(modifier, "list:filters");
            Padding contentPadding = new Padding(12.0F, 8.0F, 12.0F, 8.0F);
            BorderStroke border = new BorderStroke(10.0F, new BorderColor(false));

            // The content lambda captures filterList, filter and onSelect. It is rebuilt when any
            // of their slots reads changed: 4 under mask 14, 32 under 112, or 256 under 896.
            // onRemove is not captured, so it is not checked.
            int itemsChanged = (dirty0 & 14) == 4 ? 1 : 0;
            itemsChanged |= (dirty0 & 112) == 32 ? 1 : 0;
            itemsChanged |= (dirty0 & 896) == 256 ? 1 : 0;

            Object contentBlock = composer.rememberedValue();
            boolean shouldCreateBlock = itemsChanged != 0 || contentBlock == EmptyMarker.EMPTY;

            if (shouldCreateBlock) {
                contentBlock = new FilterListLambda(filterList, filter, onSelect, (byte) 0);
                composer.updateRememberedValue(contentBlock);
            }

            // The list receives the tagged modifier, the same listState that the effect holds,
            // padding of 12, 8, 12, 8, the border and the remembered content lambda.
            ButtonComponent.itemList(
                    filterListModifier,
                    listState,
                    contentPadding,
                    border,
                    null,
                    null,
                    false,
                    null,
                    (Transform2) contentBlock,
                    composer,
                    24966,
                    488
            );

            // Closes the outer column group.
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope endRestartGroup = composer.endRestartGroup();

        if (endRestartGroup != null) {
            // Saves all four arguments and the original changed, so a replay redraws the list with
            // the same inputs.
            FilterListUpdate block = new FilterListUpdate(filter, filterList, onSelect, onRemove, changed, (byte) 0);
            endRestartGroup.updateBlock = block;
        }
    }

    /**
     * Draws one filter tile: a clickable column of itemWidth holding a rounded square frame, a gap
     * of 4 and the label. Selection thickens the border and switches both border and text to the
     * accent color. icon may be null, and then the frame is drawn empty.
     */
    public static final void FilterItem(String label, BitmapImage icon, boolean isSelected, Callback2 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1992723866);
        // Slot bits: label reads 4 or 2, icon 32 or 16, isSelected 256 or 128, onClick 2048 or
        // 1024. The 1171 check that follows skips only when all four slots read unchanged.
        int dirty0 = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(icon) ? 32 : 16) | (composer.changed(isSelected) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);

        if (composer.shouldExecute(dirty0 & 1, (dirty0 & 1171) != 1170)) {
            // One radius of 12 serves the frame clip, the border and the image clip, so their
            // corners line up.
            Dp cornerRadius = DpConverter.of(12.0F);

            ModifierCompanion modifier = ModifierCompanion.modifier;
            LayoutBounds clickableModifier = androidx.compose.foundation.b.c(SizeModifiers.width(modifier, TuneControls.itemWidth), false, null, new ClickHandler(3), onClick, 11);

            // Despite its name, this tests the isSelected slot: mask 896 with 256 meaning changed.
            // The semantics block captures only isSelected, so a changed isSelected is the only
            // thing besides an empty slot that rebuilds it.
            int clickChanged = (dirty0 & 896) == 256 ? 1 : 0;
            Object selectorBlock = composer.rememberedValue();
            boolean shouldCreateBlock = clickChanged != 0 || selectorBlock == EmptyMarker.EMPTY;

            if (shouldCreateBlock) {
                selectorBlock = new FilterItemLambda((byte) 0, isSelected);
                composer.updateRememberedValue(selectorBlock);
            }

            // The semantics block is added on top of the clickable, width-limited modifier.
            LayoutBounds selectedModifier = ToggleSelector.semantics(clickableModifier, false, (Transform2) selectorBlock);
            HorizontalAlignment containerAlignment = DensityConstants.CENTER_HORIZONTALLY;

            // The column centers its children horizontally, so the label sits under the middle of
            // the frame.
            MeasurePolicy container = ColumnLayout.columnMeasurePolicy(Extensions.top, containerAlignment, composer, 48);

            int containerKey = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap containerLocals = composer.currentCompositionLocalScope();
            LayoutBounds containerModifier = PaddingValues.materializeModifier(composer, selectedModifier);

            ComposeUiNode.Companion.getClass();
            composer.startReplaceableGroup();

            if (composer.inserting) {
                composer.apply(ComposeNodes.NODE_FACTORY);
            } else {
                composer.skipCurrentGroup();
            }

            Updater.set(DensityConstants.SET_MEASURE_POLICY, composer, container);
            Updater.set(DensityConstants.SET_LOCAL_MAP, composer, containerLocals);

            SetterKey hashSetter = DensityConstants.SET_HASH;
            Integer hashValue = containerKey;
            Updater.set(hashSetter, composer, hashValue);
            Updater.finishUpdate(composer);

            Updater.set(DensityConstants.SET_MODIFIER, composer, containerModifier);

            // Thumbnail frame: clipped background with a thicker accent border when selected.
            LayoutBounds selectionModifier = RippleHelper.border(
                    Delay2.background(ComposeUtils2.clip(SizeModifiers.size(modifier, TuneControls.itemWidth), cornerRadius), AppColors.surface, Delay2.rectangleShape),
                    isSelected ? 2.0F : 1.0F,
                    isSelected ? AppColors.accent : AppColors.outline,
                    cornerRadius);

            // The frame box places its content at the top start. With the image the same itemWidth
            // square as the frame, the image fills it.
            BoxPolicy boxPolicy = BoxLayout.boxMeasurePolicy(DensityConstants.TOP_START, false);

            int boxKey = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap boxLocals = composer.currentCompositionLocalScope();
            LayoutBounds boxModifier = PaddingValues.materializeModifier(composer, selectionModifier);

            composer.startReplaceableGroup();

            if (composer.inserting) {
                composer.apply(ComposeNodes.NODE_FACTORY);
            } else {
                composer.skipCurrentGroup();
            }

            Updater.set(DensityConstants.SET_MEASURE_POLICY, composer, boxPolicy);
            Updater.set(DensityConstants.SET_LOCAL_MAP, composer, boxLocals);
            IntMath.setIfChanged(boxKey, composer, hashSetter, composer);
            Updater.set(DensityConstants.SET_MODIFIER, composer, boxModifier);

            // A null icon leaves the frame empty but still opens and closes a group with its own
            // key, which keeps the group structure the same shape.
            if (icon != null) {
                composer.startReplaceableGroupNamed(1050309142);
                // dirty0 >> 3 & 14 moves the icon's 32 or 16 down to 4 or 2, the image call's
                // first slot.
                Coroutines2.image(icon, ComposeUtils2.clip(SizeModifiers.size(modifier, TuneControls.itemWidth), cornerRadius), composer, dirty0 >> 3 & 14 | 24624);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroupNamed(1050436428);
                composer.endReplaceableGroup(false);
            }

            composer.endReplaceableGroup(true);

            // A gap of 4 separates the frame from the label.
            SpacerComponent.spacer(composer, SizeModifiers.height(modifier, 4.0F));

            // The label style copies the theme's labelStyle with the accent color when selected
            // and secondaryText otherwise. dirty0 & 14 forwards the label's own change bits.
            SelectorComponent.text(
                    label,
                    TextStyleBuilder.copy(((Typography) composer.consume(CompositionLocals.LOCAL_TYPOGRAPHY)).labelStyle, isSelected ? AppColors.accent : AppColors.secondaryText, 0L, null, null, 0L, 0, 0L, null, 16777214),
                    null,
                    0L,
                    3,
                    0L,
                    0,
                    composer,
                    dirty0 & 14,
                    108
            );

            // Closes the tile column.
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope endRestartGroup = composer.endRestartGroup();

        if (endRestartGroup != null) {
            // Saves all four arguments and the original changed for replay.
            FilterItemUpdate block = new FilterItemUpdate(label, icon, isSelected, onClick, changed, (byte) 0);
            endRestartGroup.updateBlock = block;
        }
    }

    /**
     * Draws a labeled slider for tuneType and, below it, a bar with one item per TuneType.ALL
     * entry. provider supplies the value for any type, a tapped item calls onChange with its own
     * type, and animation feeds both remembered slider blocks.
     */
    public static final void TuneSlider(FloatProvider provider, TuneType tuneType, Transform2 onChange, SuspendAction animation, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(tuneType, "tuneType");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        Intrinsics.checkNotNullParameter(animation, "animation");

        composer.startRestartGroup(-810493343);
        // tuneType is compared by ordinal. Slot bits: provider reads 4 or 2, tuneType 32 or 16,
        // onChange 256 or 128, animation 2048 or 1024.
        int dirty0 = changed | (composer.changed(provider) ? 4 : 2) | (composer.changed(tuneType.ordinal()) ? 32 : 16) | (composer.changedInstance(onChange) ? 256 : 128) | (composer.changedInstance(animation) ? 2048 : 1024);

        if (composer.shouldExecute(dirty0 & 1, (dirty0 & 1171) != 1170)) {
            // The value is read once per composition and used for both the slider position and the
            // readout.
            float currentValue = provider.getValue(tuneType);

            ModifierCompanion modifier = ModifierCompanion.modifier;
            LayoutBounds fillMaxWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Extensions.top, DensityConstants.TOP, composer, 0);

            int compositeKey = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap compositionLocalMap = composer.currentCompositionLocalScope();
            LayoutBounds composedModifier = PaddingValues.materializeModifier(composer, fillMaxWidth);

            ComposeUiNode.Companion.getClass();
            composer.startReplaceableGroup();

            if (composer.inserting) {
                composer.apply(ComposeNodes.NODE_FACTORY);
            } else {
                composer.skipCurrentGroup();
            }

            Updater.set(DensityConstants.SET_MEASURE_POLICY, composer, columnPolicy);
            Updater.set(DensityConstants.SET_LOCAL_MAP, composer, compositionLocalMap);

            SetterKey hashSetter = DensityConstants.SET_HASH;
            Integer hashValue = compositeKey;
            Updater.set(hashSetter, composer, hashValue);
            Updater.finishUpdate(composer);

            Updater.set(DensityConstants.SET_MODIFIER, composer, composedModifier);

            // Each tune type carries its own bounds, so the slider range changes with the selected
            // type.
            float tuneMin = tuneType.minValue;
            float tuneMax = tuneType.maxValue;
            FloatRange valueRange = new FloatRange(tuneMin, tuneMax);
            Map items = TuneControls.tuneItems;
            // The label comes from the pair in tuneItems: second is cast to Number and its
            // intValue goes to stringResource.
            String labelText = PermissionUtilsKt.stringResource(((Number) ((AnalyticsProperty) MapUtils.getOrFail(tuneType, items)).second).intValue(), composer);

            // Readout trace with a displayScale of 100: a value of 0.254 becomes 25.4, which
            // rounds to "25".
            String valueText = String.valueOf(ComposeUtils2.roundToInt(tuneType.displayScale * currentValue));
            LayoutBounds labelModifier = PaddingValues.paddingDefault(16.0F, 0.0F, 2, modifier);

            // Mask 7168 covers the animation slot, and 2048 means changed. The transform captures
            // only animation, so only that change or an empty slot rebuilds it.
            int typeChanged = (dirty0 & 7168) == 2048 ? 1 : 0;
            Object transformBlock = composer.rememberedValue();

            if (typeChanged != 0 || transformBlock == EmptyMarker.EMPTY) {
                transformBlock = new TuneSliderTransform(animation, (byte) 0);
                composer.updateRememberedValue(transformBlock);
            }

            Transform2 valueTransform = (Transform2) transformBlock;
            // The callback captures animation, provider and tuneType. Their changed patterns are
            // 2048 under 7168, 4 under 14 and 32 under 112, and any one of them forces a rebuild.
            int callbackChanged = (dirty0 & 7168) == 2048 ? 1 : 0;
            callbackChanged |= (dirty0 & 14) == 4 ? 1 : 0;
            callbackChanged |= (dirty0 & 112) == 32 ? 1 : 0;

            // Successive rememberedValue calls read successive slots, so the order of these
            // remembered blocks has to stay the same from one composition to the next.
            Object callbackBlock = composer.rememberedValue();

            if (callbackChanged != 0 || callbackBlock == EmptyMarker.EMPTY) {
                callbackBlock = new TuneSliderCallback(animation, provider, tuneType, (byte) 0);
                composer.updateRememberedValue(callbackBlock);
            }

            // The remembered transform becomes the slider's change callback, and the remembered
            // callback is passed as its Callback2 argument.
            ColorPickerKt.labeledTextField(
                    currentValue,
                    valueTransform,
                    valueRange,
                    labelModifier,
                    labelText,
                    valueText,
                    0,
                    (Callback2) callbackBlock,
                    composer,
                    3072,
                    64
            );

            // The named group wraps the loop so that the per-item remembered slots sit in a group
            // of their own.
            composer.startReplaceableGroupNamed(-1756691918);
            // This local tuneItems is the list TuneType.ALL and hides the static map of the same
            // name; the map is reached through items.
            TuneTypeList tuneItems = TuneType.ALL;
            // The list is pre-sized from CollectionUtils.sizeOf(tuneItems, 10).
            ArrayList tuneList = new ArrayList(CollectionUtils.sizeOf(tuneItems, 10));

            // The bar shows items in the order this iterator yields them from TuneType.ALL.
            TypeIterator iterator = new TypeIterator(tuneItems, (byte) 0);
            while (iterator.hasNext()) {
                TuneType item = (TuneType) iterator.next();
                AnalyticsProperty itemData = (AnalyticsProperty) MapUtils.getOrFail(item, items);
                ImageVector icon = (ImageVector) itemData.first;
                String itemLabel = PermissionUtilsKt.stringResource(((Number) itemData.second).intValue(), composer);
                // Exactly one item is marked selected: the one that is the same enum constant as
                // tuneType.
                boolean isSelected = item == tuneType;

                // A boolean | calls composer.changed(item.ordinal()) on every pass, so each item
                // uses the same slots each time. The click block is rebuilt when onChange's slot
                // reads 256 or when the type at this position differs from last time.
                int itemChanged = (dirty0 & 896) == 256 | composer.changed(item.ordinal()) ? 1 : 0;
                Object clickBlock = composer.rememberedValue();

                if (itemChanged != 0 || clickBlock == EmptyMarker.EMPTY) {
                    clickBlock = new TuneItemCallback(onChange, item, (byte) 0);
                    composer.updateRememberedValue(clickBlock);
                }

                Callback2 clickCallback = (Callback2) clickBlock;
                // Each TuneItem bundles the icon, label, selected flag and click callback for one
                // type.
                TuneItem tuneItem = new TuneItem(icon, itemLabel, isSelected, clickCallback);
                tuneList.add(tuneItem);
            }

            composer.endReplaceableGroup(false);

            // The finished list goes to FilterListSection.itemBar, which draws the bar.
            FilterListSection.itemBar(tuneList, null, false, composer, 0, 6);
            // Closes the column group opened for the slider and bar.
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope endRestartGroup = composer.endRestartGroup();

        if (endRestartGroup != null) {
            // Saves all four arguments and the original changed, so a replay rebuilds the slider
            // and bar with the same inputs.
            TuneSliderUpdate block = new TuneSliderUpdate(provider, tuneType, onChange, animation, changed, (byte) 0);
            endRestartGroup.updateBlock = block;
        }
    }
}
