/*
 * Builds a fixed catalogue of eleven painting tools, each pairing an EditTool kind with a vector
 * icon and a label string resource, and exposes two sets of kinds that decide which option
 * controls a tool gets. The icons are constructed path by path inside the static initializer and
 * written back into static cache fields on other holder classes, so any code reading those same
 * fields later gets the same instances. PaintOptionsPanel is a Compose-style function that reads
 * the current tool, fill flag, color, width and opacity from a PaintOptionsState and emits a root
 * box. That box holds an optional polygon hint, optional stroke controls and a chip row with one
 * chip per tool. After the box it may show one slider dialog. User actions are routed back through
 * the onEffect callback, and a remembered nullable resource id picks which slider dialog, if any,
 * is open.
 */
package unnamed;

import belrovo.photoenhancer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Holds only static members and is never instantiated here. The first access to any field or to
 * PaintOptionsPanel runs the static initializer, which builds every tool icon that is not already
 * cached.
 */
public abstract class PaintTools {
    /**
     * Eleven PaintTool entries in a fixed order. PaintOptionsPanel maps them one to one into
     * chips, so this order is the chip order on screen. Each entry's kind is distinct, so at most
     * one chip can be marked selected.
     */
    public static final List allTools;
    /**
     * Holds RECT, CIRCLE and POLYGON. Membership adds the fill toggle. All three also belong to
     * strokeShapes, and the toggle is only reached inside the stroke-controls branch, so a kind
     * added here but not there would never show a toggle.
     */
    public static final Set fillableShapes;
    /**
     * Holds seven kinds. Membership shows the color section plus the line width and opacity
     * buttons. MOVE_ZOOM, BLUR, PIXELATE and ERASER are left out, so those tools show only the
     * chip row.
     */
    public static final Set strokeShapes;

    static {
        // Each tool icon is built on first use and cached in its holder's static field.
        ImageVector pinchIcon = PaintIcons.pinchIcon;
        if (pinchIcon == null) {
            // Every builder in this class uses the same four 24.0 values, so all path coordinates
            // below fall inside a 0..24 square frame and the icons match in size.
            VectorBuilder builder = new VectorBuilder("Outlined.Pinch", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long color = ColorConstants.black;
            // A solid black brush is the fill for each icon path built in this class.
            SolidBrush fill = new SolidBrush(color);
            IconPathBuilder path = new IconPathBuilder((byte) 0);
            // Absolute calls (moveTo, lineTo, horizontalLineTo, verticalLineTo, curveTo) take
            // frame coordinates, while the ...Relative calls offset from the current point.
            path.moveTo(6.0F, 2.5F);
            path.verticalLineTo(1.0F);
            // Traced from the start: moveTo(6, 2.5), then verticalLineTo(1) gives (6, 1). This
            // relative step of 5 gives (11, 1), the next relative vertical step of 5 gives (11,
            // 6), and horizontalLineTo(9.5) gives (9.5, 6).
            path.horizontalLineToRelative(5.0F);
            path.verticalLineToRelative(5.0F);
            path.horizontalLineTo(9.5F);
            path.verticalLineTo(3.56F);
            path.lineTo(3.56F, 9.5F);
            path.horizontalLineTo(6.0F);
            path.verticalLineTo(11.0F);
            path.horizontalLineTo(1.0F);
            path.verticalLineTo(6.0F);
            path.horizontalLineToRelative(1.5F);
            path.verticalLineToRelative(2.44F);
            path.lineTo(8.44F, 2.5F);
            path.horizontalLineTo(6.0F);
            // close ends this outline. The following moveTo starts another subpath in the same
            // node list, so a single addPath fills several outlines together.
            path.close();
            path.moveTo(21.89F, 13.77F);
            path.lineToRelative(-3.8F, -1.67F);
            path.curveTo(17.96F, 12.04F, 17.81F, 12.0F, 17.65F, 12.0F);
            path.horizontalLineTo(17.0F);
            path.verticalLineTo(7.5F);
            path.curveTo(17.0F, 6.12F, 15.88F, 5.0F, 14.5F, 5.0F);
            // reflectiveCurveTo mirrors the previous curve's second control point about the
            // current point. Only one control point and the end point are passed, and the curve
            // keeps a smooth join.
            path.reflectiveCurveTo(12.0F, 6.12F, 12.0F, 7.5F);
            path.verticalLineToRelative(8.15F);
            path.lineToRelative(-1.87F, -0.4F);
            path.curveToRelative(-0.19F, -0.03F, -1.02F, -0.15F, -1.73F, 0.56F);
            path.lineTo(7.0F, 17.22F);
            path.lineToRelative(5.12F, 5.19F);
            path.curveTo(12.49F, 22.79F, 13.0F, 23.0F, 13.53F, 23.0F);
            path.horizontalLineToRelative(6.55F);
            path.curveToRelative(0.98F, 0.0F, 1.81F, -0.7F, 1.97F, -1.67F);
            path.lineToRelative(0.92F, -5.44F);
            path.curveTo(23.12F, 15.03F, 22.68F, 14.17F, 21.89F, 13.77F);
            path.close();
            path.moveTo(20.08F, 21.0F);
            path.horizontalLineToRelative(-6.55F);
            path.lineToRelative(-3.7F, -3.78F);
            path.lineTo(14.0F, 18.11F);
            path.verticalLineTo(7.5F);
            path.curveTo(14.0F, 7.22F, 14.22F, 7.0F, 14.5F, 7.0F);
            path.reflectiveCurveTo(15.0F, 7.22F, 15.0F, 7.5F);
            path.verticalLineToRelative(6.18F);
            path.horizontalLineToRelative(1.76F);
            path.lineTo(21.0F, 15.56F);
            path.lineTo(20.08F, 21.0F);
            path.close();
            // Hands the accumulated nodes and the fill to the builder. build() follows, so every
            // path must be added before it.
            VectorBuilder.addPath(builder, path.nodes, 0, fill);
            pinchIcon = builder.build();
            PaintIcons.pinchIcon = pinchIcon;
        }
        // Pairs the kind, the icon and a string resource id. The id is resolved to text only at
        // composition time through getStringRes, so the label follows the current locale.
        PaintTool zoomTool = new PaintTool(EditTool.MOVE_ZOOM, pinchIcon, R.string.ie_paint_zoom);
        ImageVector brushIcon = ToolIcons.brushIcon;
        if (brushIcon == null) {
            VectorBuilder builder = new VectorBuilder("Rounded.Brush", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long color = ColorConstants.black;
            SolidBrush fill = new SolidBrush(color);
            IconPathBuilder path = PathHelpers.startPath(7.0F, 14.0F);
            path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
            path.curveToRelative(0.0F, 1.31F, -1.16F, 2.0F, -2.0F, 2.0F);
            path.curveToRelative(0.92F, 1.22F, 2.49F, 2.0F, 4.0F, 2.0F);
            path.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
            path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
            path.close();
            path.moveTo(20.71F, 4.63F);
            path.lineToRelative(-1.34F, -1.34F);
            path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
            path.lineTo(9.0F, 12.25F);
            path.lineTo(11.75F, 15.0F);
            path.lineToRelative(8.96F, -8.96F);
            path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
            path.close();
            VectorBuilder.addPath(builder, path.nodes, 0, fill);
            brushIcon = builder.build();
            ToolIcons.brushIcon = brushIcon;
        }
        PaintTool freestyleTool = new PaintTool(EditTool.FREESTYLE, brushIcon, R.string.ie_paint_freestyle);
        ImageVector arrowIcon = MediaUtils.arrowRightAltIcon;
        if (arrowIcon == null) {
            // The only builder in this class that passes true in this position. All others pass
            // false.
            VectorBuilder builder = new VectorBuilder("AutoMirrored.Rounded.ArrowRightAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
            int fillType = VectorDefaults.defaultFillType;
            long color = ColorConstants.black;
            SolidBrush fill = new SolidBrush(color);
            IconPathBuilder path = new IconPathBuilder((byte) 0);
            path.moveTo(16.01F, 11.0F);
            path.horizontalLineTo(5.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.horizontalLineToRelative(11.01F);
            path.verticalLineToRelative(1.79F);
            path.curveToRelative(0.0F, 0.45F, 0.54F, 0.67F, 0.85F, 0.35F);
            path.lineToRelative(2.78F, -2.79F);
            path.curveToRelative(0.19F, -0.2F, 0.19F, -0.51F, 0.0F, -0.71F);
            path.lineToRelative(-2.78F, -2.79F);
            path.curveToRelative(-0.31F, -0.32F, -0.85F, -0.09F, -0.85F, 0.35F);
            path.verticalLineTo(11.0F);
            path.close();
            VectorBuilder.addPath(builder, path.nodes, 0, fill);
            arrowIcon = builder.build();
            MediaUtils.arrowRightAltIcon = arrowIcon;
        }
        // The arrow tool takes its icon from the cache field on MediaUtils. Any other reader of
        // that field gets this same ImageVector.
        PaintTool arrowTool = new PaintTool(EditTool.ARROW, arrowIcon, R.string.ie_paint_arrow);
        ImageVector lineIcon = EmojiHelper.horizontalRuleIcon;
        if (lineIcon == null) {
            VectorBuilder builder = new VectorBuilder("Rounded.HorizontalRule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            long color = ColorConstants.black;
            SolidBrush fill = new SolidBrush(color);
            IconPathBuilder path = new IconPathBuilder((byte) 0);
            path.moveTo(19.0F, 13.0F);
            path.horizontalLineTo(5.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
            path.verticalLineToRelative(0.0F);
            path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
            path.horizontalLineToRelative(14.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
            path.verticalLineToRelative(0.0F);
            path.curveTo(20.0F, 12.55F, 19.55F, 13.0F, 19.0F, 13.0F);
            path.close();
            // This addPath passes 1 where every other icon in the class passes 0.
            VectorBuilder.addPath(builder, path.nodes, 1, fill);
            lineIcon = builder.build();
            EmojiHelper.horizontalRuleIcon = lineIcon;
        }
        // The line tool's icon lives in EmojiHelper's cache field, so the holder class is not tied
        // to the tool that uses it.
        PaintTool lineTool = new PaintTool(EditTool.LINE, lineIcon, R.string.ie_paint_line);
        ImageVector rectIcon = Reporter.cropFreeIcon;
        if (rectIcon == null) {
            VectorBuilder builder = new VectorBuilder("Rounded.CropFree", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long color = ColorConstants.black;
            SolidBrush fill = new SolidBrush(color);
            IconPathBuilder path = new IconPathBuilder((byte) 0);
            path.moveTo(3.0F, 5.0F);
            path.verticalLineToRelative(3.0F);
            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
            path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
            path.lineTo(5.0F, 6.0F);
            path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
            path.horizontalLineToRelative(2.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.lineTo(5.0F, 3.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.close();
            path.moveTo(4.0F, 15.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.verticalLineToRelative(3.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(3.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.lineTo(6.0F, 19.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
            path.verticalLineToRelative(-2.0F);
            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
            path.close();
            path.moveTo(19.0F, 18.0F);
            path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
            path.horizontalLineToRelative(-2.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.horizontalLineToRelative(3.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.verticalLineToRelative(-3.0F);
            path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
            path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
            path.verticalLineToRelative(2.0F);
            path.close();
            path.moveTo(19.0F, 3.0F);
            path.horizontalLineToRelative(-3.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.horizontalLineToRelative(2.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
            path.verticalLineToRelative(2.0F);
            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
            path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
            path.lineTo(21.0F, 5.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            VectorBuilder.addPath(builder, path.nodes, 0, fill);
            rectIcon = builder.build();
            Reporter.cropFreeIcon = rectIcon;
        }
        // RECT is shown with the icon cached as cropFreeIcon. Changing that field elsewhere would
        // change this chip's picture too, as long as it is set before this initializer runs.
        PaintTool rectTool = new PaintTool(EditTool.RECT, rectIcon, R.string.ie_paint_rectangle);
        ImageVector circleIcon = OutlinedIcons.circleIcon;
        if (circleIcon == null) {
            VectorBuilder builder = new VectorBuilder("Outlined.Circle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long color = ColorConstants.black;
            SolidBrush fill = new SolidBrush(color);
            IconPathBuilder path = PathHelpers.startPath(12.0F, 2.0F);
            path.curveTo(6.47F, 2.0F, 2.0F, 6.47F, 2.0F, 12.0F);
            path.curveToRelative(0.0F, 5.53F, 4.47F, 10.0F, 10.0F, 10.0F);
            path.reflectiveCurveToRelative(10.0F, -4.47F, 10.0F, -10.0F);
            path.curveTo(22.0F, 6.47F, 17.53F, 2.0F, 12.0F, 2.0F);
            path.close();
            path.moveTo(12.0F, 20.0F);
            path.curveToRelative(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
            path.curveToRelative(0.0F, -4.42F, 3.58F, -8.0F, 8.0F, -8.0F);
            path.reflectiveCurveToRelative(8.0F, 3.58F, 8.0F, 8.0F);
            path.curveTo(20.0F, 16.42F, 16.42F, 20.0F, 12.0F, 20.0F);
            path.close();
            VectorBuilder.addPath(builder, path.nodes, 0, fill);
            circleIcon = builder.build();
            OutlinedIcons.circleIcon = circleIcon;
        }
        // CIRCLE gets an outlined ring: an outer circle of radius 10 and an inner one of radius 8,
        // both centered on (12, 12).
        PaintTool circleTool = new PaintTool(EditTool.CIRCLE, circleIcon, R.string.ie_paint_circle);
        ImageVector dashLineIcon = PaintIcons.dashLineIcon;
        if (dashLineIcon == null) {
            VectorBuilder builder = new VectorBuilder("Rounded.PowerInput", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long color = ColorConstants.black;
            SolidBrush fill = new SolidBrush(color);
            IconPathBuilder path = PathHelpers.startPath(2.0F, 10.0F);
            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
            path.horizontalLineToRelative(17.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.lineTo(3.0F, 9.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.close();
            path.moveTo(3.0F, 15.0F);
            path.horizontalLineToRelative(3.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.lineTo(3.0F, 13.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.close();
            path.moveTo(10.0F, 15.0F);
            path.horizontalLineToRelative(3.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.horizontalLineToRelative(-3.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.close();
            path.moveTo(17.0F, 15.0F);
            path.horizontalLineToRelative(3.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.horizontalLineToRelative(-3.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.close();
            VectorBuilder.addPath(builder, path.nodes, 0, fill);
            dashLineIcon = builder.build();
            PaintIcons.dashLineIcon = dashLineIcon;
        }
        // DASH_LINE is backed by the icon built from one long bar plus three short rounded
        // segments.
        PaintTool dashLineTool = new PaintTool(EditTool.DASH_LINE, dashLineIcon, R.string.ie_paint_dash_line);
        ImageVector polygonIcon = MiscIcons.polygonIcon;
        if (polygonIcon == null) {
            VectorBuilder builder = new VectorBuilder("Rounded.Pentagon", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long color = ColorConstants.black;
            SolidBrush fill = new SolidBrush(color);
            IconPathBuilder path = new IconPathBuilder((byte) 0);
            path.moveTo(2.47F, 10.42F);
            path.lineToRelative(3.07F, 9.22F);
            path.curveTo(5.82F, 20.45F, 6.58F, 21.0F, 7.44F, 21.0F);
            path.horizontalLineToRelative(9.12F);
            path.curveToRelative(0.86F, 0.0F, 1.63F, -0.55F, 1.9F, -1.37F);
            path.lineToRelative(3.07F, -9.22F);
            path.curveToRelative(0.28F, -0.84F, -0.03F, -1.76F, -0.75F, -2.27F);
            path.lineTo(13.15F, 2.8F);
            path.curveToRelative(-0.69F, -0.48F, -1.61F, -0.48F, -2.29F, 0.0F);
            path.lineTo(3.22F, 8.14F);
            path.curveTo(2.5F, 8.65F, 2.19F, 9.58F, 2.47F, 10.42F);
            path.close();
            VectorBuilder.addPath(builder, path.nodes, 0, fill);
            polygonIcon = builder.build();
            MiscIcons.polygonIcon = polygonIcon;
        }
        // POLYGON uses a single closed five-sided outline. This kind also triggers the hint text
        // in PaintOptionsPanel.
        PaintTool polygonTool = new PaintTool(EditTool.POLYGON, polygonIcon, R.string.ie_paint_polygon);
        ImageVector blurIcon = ToolIcons.blurIcon;
        if (blurIcon == null) {
            VectorBuilder builder = new VectorBuilder("Rounded.BlurOn", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long color = ColorConstants.black;
            SolidBrush fill = new SolidBrush(color);
            IconPathBuilder path = PathHelpers.startPath(6.0F, 13.0F);
            // Each dot below is drawn as one curve plus three reflective curves. Starting at (6,
            // 13), this curve ends at (5, 14), then the reflective curves reach (6, 15), (7, 14)
            // and back to (6, 13): a radius-1 dot around (6, 14).
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.close();
            path.moveTo(6.0F, 17.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.close();
            path.moveTo(6.0F, 9.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.close();
            path.moveTo(3.0F, 9.5F);
            // Smaller dots use half offsets. Starting at (3, 9.5), the four curves pass (2.5, 10),
            // (3, 10.5) and (3.5, 10), giving a radius-0.5 dot around (3, 10).
            path.curveToRelative(-0.28F, 0.0F, -0.5F, 0.22F, -0.5F, 0.5F);
            path.reflectiveCurveToRelative(0.22F, 0.5F, 0.5F, 0.5F);
            path.reflectiveCurveToRelative(0.5F, -0.22F, 0.5F, -0.5F);
            path.reflectiveCurveToRelative(-0.22F, -0.5F, -0.5F, -0.5F);
            path.close();
            path.moveTo(6.0F, 5.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.close();
            path.moveTo(21.0F, 10.5F);
            path.curveToRelative(0.28F, 0.0F, 0.5F, -0.22F, 0.5F, -0.5F);
            path.reflectiveCurveToRelative(-0.22F, -0.5F, -0.5F, -0.5F);
            path.reflectiveCurveToRelative(-0.5F, 0.22F, -0.5F, 0.5F);
            path.reflectiveCurveToRelative(0.22F, 0.5F, 0.5F, 0.5F);
            path.close();
            path.moveTo(14.0F, 7.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.close();
            path.moveTo(14.0F, 3.5F);
            path.curveToRelative(0.28F, 0.0F, 0.5F, -0.22F, 0.5F, -0.5F);
            path.reflectiveCurveToRelative(-0.22F, -0.5F, -0.5F, -0.5F);
            path.reflectiveCurveToRelative(-0.5F, 0.22F, -0.5F, 0.5F);
            path.reflectiveCurveToRelative(0.22F, 0.5F, 0.5F, 0.5F);
            path.close();
            path.moveTo(3.0F, 13.5F);
            path.curveToRelative(-0.28F, 0.0F, -0.5F, 0.22F, -0.5F, 0.5F);
            path.reflectiveCurveToRelative(0.22F, 0.5F, 0.5F, 0.5F);
            path.reflectiveCurveToRelative(0.5F, -0.22F, 0.5F, -0.5F);
            path.reflectiveCurveToRelative(-0.22F, -0.5F, -0.5F, -0.5F);
            path.close();
            path.moveTo(10.0F, 20.5F);
            path.curveToRelative(-0.28F, 0.0F, -0.5F, 0.22F, -0.5F, 0.5F);
            path.reflectiveCurveToRelative(0.22F, 0.5F, 0.5F, 0.5F);
            path.reflectiveCurveToRelative(0.5F, -0.22F, 0.5F, -0.5F);
            path.reflectiveCurveToRelative(-0.22F, -0.5F, -0.5F, -0.5F);
            path.close();
            path.moveTo(10.0F, 3.5F);
            path.curveToRelative(0.28F, 0.0F, 0.5F, -0.22F, 0.5F, -0.5F);
            path.reflectiveCurveToRelative(-0.22F, -0.5F, -0.5F, -0.5F);
            path.reflectiveCurveToRelative(-0.5F, 0.22F, -0.5F, 0.5F);
            path.reflectiveCurveToRelative(0.22F, 0.5F, 0.5F, 0.5F);
            path.close();
            path.moveTo(10.0F, 7.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.close();
            path.moveTo(10.0F, 12.5F);
            // The largest dots use offsets of 1.5, giving radius-1.5 dots. For example, this one,
            // starting at (10, 12.5), is centered on (10, 14).
            path.curveToRelative(-0.83F, 0.0F, -1.5F, 0.67F, -1.5F, 1.5F);
            path.reflectiveCurveToRelative(0.67F, 1.5F, 1.5F, 1.5F);
            path.reflectiveCurveToRelative(1.5F, -0.67F, 1.5F, -1.5F);
            path.reflectiveCurveToRelative(-0.67F, -1.5F, -1.5F, -1.5F);
            path.close();
            path.moveTo(18.0F, 13.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.close();
            path.moveTo(18.0F, 17.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.close();
            path.moveTo(18.0F, 9.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.close();
            path.moveTo(18.0F, 5.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.close();
            path.moveTo(21.0F, 13.5F);
            path.curveToRelative(-0.28F, 0.0F, -0.5F, 0.22F, -0.5F, 0.5F);
            path.reflectiveCurveToRelative(0.22F, 0.5F, 0.5F, 0.5F);
            path.reflectiveCurveToRelative(0.5F, -0.22F, 0.5F, -0.5F);
            path.reflectiveCurveToRelative(-0.22F, -0.5F, -0.5F, -0.5F);
            path.close();
            path.moveTo(14.0F, 17.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.close();
            path.moveTo(14.0F, 20.5F);
            path.curveToRelative(-0.28F, 0.0F, -0.5F, 0.22F, -0.5F, 0.5F);
            path.reflectiveCurveToRelative(0.22F, 0.5F, 0.5F, 0.5F);
            path.reflectiveCurveToRelative(0.5F, -0.22F, 0.5F, -0.5F);
            path.reflectiveCurveToRelative(-0.22F, -0.5F, -0.5F, -0.5F);
            path.close();
            path.moveTo(10.0F, 8.5F);
            path.curveToRelative(-0.83F, 0.0F, -1.5F, 0.67F, -1.5F, 1.5F);
            path.reflectiveCurveToRelative(0.67F, 1.5F, 1.5F, 1.5F);
            path.reflectiveCurveToRelative(1.5F, -0.67F, 1.5F, -1.5F);
            path.reflectiveCurveToRelative(-0.67F, -1.5F, -1.5F, -1.5F);
            path.close();
            path.moveTo(10.0F, 17.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
            path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
            path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
            path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
            path.close();
            path.moveTo(14.0F, 12.5F);
            path.curveToRelative(-0.83F, 0.0F, -1.5F, 0.67F, -1.5F, 1.5F);
            path.reflectiveCurveToRelative(0.67F, 1.5F, 1.5F, 1.5F);
            path.reflectiveCurveToRelative(1.5F, -0.67F, 1.5F, -1.5F);
            path.reflectiveCurveToRelative(-0.67F, -1.5F, -1.5F, -1.5F);
            path.close();
            path.moveTo(14.0F, 8.5F);
            path.curveToRelative(-0.83F, 0.0F, -1.5F, 0.67F, -1.5F, 1.5F);
            path.reflectiveCurveToRelative(0.67F, 1.5F, 1.5F, 1.5F);
            path.reflectiveCurveToRelative(1.5F, -0.67F, 1.5F, -1.5F);
            path.reflectiveCurveToRelative(-0.67F, -1.5F, -1.5F, -1.5F);
            path.close();
            VectorBuilder.addPath(builder, path.nodes, 0, fill);
            blurIcon = builder.build();
            ToolIcons.blurIcon = blurIcon;
        }
        // BLUR is outside both shape sets, so selecting it leaves only the chip row in the panel.
        PaintTool blurTool = new PaintTool(EditTool.BLUR, blurIcon, R.string.ie_paint_blur);
        ImageVector pixelateIcon = ItemLookup.pixelateIcon;
        if (pixelateIcon == null) {
            VectorBuilder builder = new VectorBuilder("Rounded.GridOn", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long color = ColorConstants.black;
            SolidBrush fill = new SolidBrush(color);
            IconPathBuilder path = new IconPathBuilder((byte) 0);
            // An outer rounded square from (2, 2) to (22, 22). The later subpaths cut out the
            // cells of a three-by-three grid.
            path.moveTo(20.0F, 2.0F);
            path.lineTo(4.0F, 2.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(16.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(16.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.lineTo(22.0F, 4.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            path.moveTo(8.0F, 20.0F);
            path.lineTo(5.0F, 20.0F);
            path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
            path.verticalLineToRelative(-3.0F);
            path.horizontalLineToRelative(4.0F);
            path.verticalLineToRelative(4.0F);
            path.close();
            path.moveTo(8.0F, 14.0F);
            path.lineTo(4.0F, 14.0F);
            path.verticalLineToRelative(-4.0F);
            path.horizontalLineToRelative(4.0F);
            path.verticalLineToRelative(4.0F);
            path.close();
            path.moveTo(8.0F, 8.0F);
            path.lineTo(4.0F, 8.0F);
            path.lineTo(4.0F, 5.0F);
            path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
            path.horizontalLineToRelative(3.0F);
            path.verticalLineToRelative(4.0F);
            path.close();
            path.moveTo(14.0F, 20.0F);
            path.horizontalLineToRelative(-4.0F);
            path.verticalLineToRelative(-4.0F);
            path.horizontalLineToRelative(4.0F);
            path.verticalLineToRelative(4.0F);
            path.close();
            path.moveTo(14.0F, 14.0F);
            path.horizontalLineToRelative(-4.0F);
            path.verticalLineToRelative(-4.0F);
            path.horizontalLineToRelative(4.0F);
            path.verticalLineToRelative(4.0F);
            path.close();
            path.moveTo(14.0F, 8.0F);
            path.horizontalLineToRelative(-4.0F);
            path.lineTo(10.0F, 4.0F);
            path.horizontalLineToRelative(4.0F);
            path.verticalLineToRelative(4.0F);
            path.close();
            path.moveTo(19.0F, 20.0F);
            path.horizontalLineToRelative(-3.0F);
            path.verticalLineToRelative(-4.0F);
            path.horizontalLineToRelative(4.0F);
            path.verticalLineToRelative(3.0F);
            path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
            path.close();
            path.moveTo(20.0F, 14.0F);
            path.horizontalLineToRelative(-4.0F);
            path.verticalLineToRelative(-4.0F);
            path.horizontalLineToRelative(4.0F);
            path.verticalLineToRelative(4.0F);
            path.close();
            path.moveTo(20.0F, 8.0F);
            path.horizontalLineToRelative(-4.0F);
            path.lineTo(16.0F, 4.0F);
            path.horizontalLineToRelative(3.0F);
            path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
            path.verticalLineToRelative(3.0F);
            path.close();
            VectorBuilder.addPath(builder, path.nodes, 0, fill);
            pixelateIcon = builder.build();
            ItemLookup.pixelateIcon = pixelateIcon;
        }
        // PIXELATE, like BLUR, gets no stroke or fill controls.
        PaintTool pixelateTool = new PaintTool(EditTool.PIXELATE, pixelateIcon, R.string.ie_paint_pixelate);
        ImageVector eraserIcon = ItemLookup.eraserIcon;
        if (eraserIcon == null) {
            VectorBuilder builder = new VectorBuilder("Outlined.DeleteForever", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long color = ColorConstants.black;
            SolidBrush fill = new SolidBrush(color);
            IconPathBuilder path = new IconPathBuilder((byte) 0);
            // The first subpath is a cross. The rest form a lid and a can body with an inner
            // cutout.
            path.moveTo(14.12F, 10.47F);
            path.lineTo(12.0F, 12.59F);
            path.lineToRelative(-2.13F, -2.12F);
            path.lineToRelative(-1.41F, 1.41F);
            path.lineTo(10.59F, 14.0F);
            path.lineToRelative(-2.12F, 2.12F);
            path.lineToRelative(1.41F, 1.41F);
            path.lineTo(12.0F, 15.41F);
            path.lineToRelative(2.12F, 2.12F);
            path.lineToRelative(1.41F, -1.41F);
            path.lineTo(13.41F, 14.0F);
            path.lineToRelative(2.12F, -2.12F);
            path.close();
            path.moveTo(15.5F, 4.0F);
            path.lineToRelative(-1.0F, -1.0F);
            path.horizontalLineToRelative(-5.0F);
            path.lineToRelative(-1.0F, 1.0F);
            path.horizontalLineTo(5.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(14.0F);
            path.verticalLineTo(4.0F);
            path.close();
            path.moveTo(6.0F, 19.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(8.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.verticalLineTo(7.0F);
            path.horizontalLineTo(6.0F);
            path.verticalLineToRelative(12.0F);
            path.close();
            path.moveTo(8.0F, 9.0F);
            path.horizontalLineToRelative(8.0F);
            path.verticalLineToRelative(10.0F);
            path.horizontalLineTo(8.0F);
            path.verticalLineTo(9.0F);
            path.close();
            VectorBuilder.addPath(builder, path.nodes, 0, fill);
            eraserIcon = builder.build();
            ItemLookup.eraserIcon = eraserIcon;
        }
        // ERASER is the last entry built, and it sits last in the chip row.
        PaintTool eraserTool = new PaintTool(EditTool.ERASER, eraserIcon, R.string.ie_paint_eraser);
        // The array order becomes the list order, which the panel keeps when it maps tools to
        // chips.
        allTools = ListUtils.listOf(new PaintTool[] {zoomTool, freestyleTool, arrowTool, lineTool, rectTool, circleTool, dashLineTool, polygonTool, blurTool, pixelateTool, eraserTool});
        // Fill applies only to closed shapes.
        fillableShapes = ArrayUtils.toSet(new EditTool[] {EditTool.RECT, EditTool.CIRCLE, EditTool.POLYGON});
        // Zoom, blur, pixelate and eraser are excluded from this set, so they get no color, width
        // or opacity controls.
        strokeShapes = ArrayUtils.toSet(new EditTool[] {EditTool.FREESTYLE, EditTool.ARROW, EditTool.LINE, EditTool.RECT, EditTool.CIRCLE, EditTool.DASH_LINE, EditTool.POLYGON});
    }

    /**
     * Composes the paint options panel for the state's current tool. Every user choice (color,
     * fill toggle, tool chip, slider value) is handed to onEffect, and the only local state is
     * which slider dialog is open. $changed carries the caller's change bits for the two
     * parameters. $composer is the Compose composer that all groups, nodes and remembered values
     * go through, in a fixed order.
     */
    public static final void PaintOptionsPanel(final PaintOptionsState paintOptionsState, final Transform2 onEffect, ComposerImpl $composer, int $changed) {
        // tool and filled are read once here. Every branch below decides on these snapshots, so a
        // change to the state needs a recomposition to show.
        EditTool tool = paintOptionsState.tool;
        boolean filled = paintOptionsState.filled;
        // getClass on a null onEffect throws NullPointerException here, before any group is
        // opened.
        onEffect.getClass();
        // This restart group is closed by endRestartGroup at the end on both the executing and the
        // skipping branch.
        $composer.startRestartGroup(132671367);
        // Marks the state slot with 4 when the state changed and 2 when not, and the onEffect slot
        // with 32 or 16. For example, a changed state with the same callback and $changed 0 gives
        // 4 | 16 = 20.
        int $dirty = $changed | ($composer.changed(paintOptionsState) ? 4 : 2) | ($composer.changedInstance(onEffect) ? 32 : 16);
        // Mask 19 keeps the force bit and the two "unchanged" bits. With both parameters
        // unchanged, $dirty is 18, and 18 & 19 equals 18, so the body is skipped. With a changed
        // state, 20 & 19 is 16, so it runs.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            // On the first composition the slot holds the empty sentinel, so a new holder starting
            // at null is stored. Later passes get the same object back, so the open dialog
            // survives recomposition.
            Object it$iv$iv = $composer.rememberedValue();
            EmptySentinel empty = EmptyMarker.empty;
            if (it$iv$iv == empty) {
                it$iv$iv = androidx.compose.runtime.e.e(null);
                $composer.updateRememberedValue(it$iv$iv);
            }
            // Resource id of the setting whose slider dialog is open, or null.
            MutableFlag labelRes = (MutableFlag) it$iv$iv;
            ModifierCompanion companion = ModifierCompanion.instance;
            // The root box modifier carries weight 1.0, so the panel shares its parent's free
            // space by weight.
            Modifier it$iv$iv2 = PaddingHelper.weight(companion, 1.0F);
            SurfaceBorder border$iv = new SurfaceBorder(6.0F, new BorderColor(false));
            LayoutAlignment top = DensityConstants.TOP;
            // The box measure policy is remembered with the composer, so it is not rebuilt on each
            // pass.
            BoxPolicy measurePolicy$iv = SurfaceDefaults.rememberBoxPolicy(border$iv, top, $composer, 6);
            // The composite key hash, local map and materialized modifier are taken before the
            // node starts, because the node setters below consume them.
            int currentCompositeKeyHash$iv = Long.hashCode($composer.currentHash);
            LocalValueMap localMap$iv = $composer.localMap();
            Modifier modifier$iv = ModifierUtils.materialize($composer, it$iv$iv2);
            Guards.instance.getClass();
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            NodeFactory constructor = NodeFactories.constructor;
            // Inserting is true on the first composition at this position, so a new layout node is
            // created from the factory. Otherwise the existing node is reused and only its
            // properties are updated.
            if (inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            SignInAction setMeasurePolicy$iv = DensityConstants.SPEC_SIXTEEN;
            // Node properties are pushed in a fixed order: measure policy, local map, hash, then
            // modifier. The two nested nodes below follow the same sequence.
            NodeUpdater.set(setMeasurePolicy$iv, $composer, measurePolicy$iv);
            SignInAction setLocalMap$iv = DensityConstants.SPEC_FIFTEEN;
            NodeUpdater.set(setLocalMap$iv, $composer, localMap$iv);
            Integer current$iv$iv = currentCompositeKeyHash$iv;
            SignInAction setHash$iv = DensityConstants.SPEC_SEVENTEEN;
            NodeUpdater.set(setHash$iv, $composer, current$iv$iv);
            NodeUpdater.refresh($composer);
            SignInAction setModifier$iv = DensityConstants.SPEC_FOURTEEN;
            NodeUpdater.set(setModifier$iv, $composer, modifier$iv);
            // Only POLYGON gets the hint text, styled from the theme text style with the hint
            // color and given weight 1.0 in the box.
            if (tool == EditTool.POLYGON) {
                $composer.startReplaceableGroup(1372252972);
                SelectorComponent.show(PermissionUtilsKt.getStringRes(R.string.ie_polygon_hint, $composer),
                        TextStyleBuilder.build(((EffectItem) $composer.consume(ThemeDefaults.defaultTheme)).textStyle, Colors.hint, 0L, null, null, 0L, 0, 0L, null, 16777214),
                        ModifierUtils.padding(16.0F, 0.0F, 2, PaddingHelper.weight(companion, 1.0F)), 0L, 3, 0L, 2, $composer, 1573248, 40);
                $composer.endGroup(false);
            } else {
                // The empty group keeps a group at this spot whatever the tool is, so the slot
                // layout after it lines up between passes where the hint appears and where it does
                // not.
                $composer.startReplaceableGroup(1372594437);
                $composer.endGroup(false);
            }
            // For stroke kinds, a horizontally centered column holds the color section, a box with
            // the width and opacity buttons, and, for fillable kinds, the fill toggle.
            if (PaintTools.strokeShapes.contains(tool)) {
                $composer.startReplaceableGroup(1372670387);
                Modifier it$iv$iv3 = ModifierUtils.padding(8.0F, 0.0F, 2, PaddingHelper.weight(companion, 1.0F));
                CrossAlignment centerHorizontally = DensityConstants.CENTER_HORIZONTALLY;
                ColumnPolicy measurePolicy$iv2 = ColumnLayouts.measure(Extensions.startAlign, centerHorizontally, $composer, 48);
                int currentCompositeKeyHash$iv2 = Long.hashCode($composer.currentHash);
                LocalValueMap localMap$iv2 = $composer.localMap();
                Modifier modifier$iv2 = ModifierUtils.materialize($composer, it$iv$iv3);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy$iv, $composer, measurePolicy$iv2);
                NodeUpdater.set(setLocalMap$iv, $composer, localMap$iv2);
                HashUpdater.setCompositeKeyHash(currentCompositeKeyHash$iv2, $composer, setHash$iv, $composer);
                NodeUpdater.set(setModifier$iv, $composer, modifier$iv2);
                int colorArgb = paintOptionsState.colorArgb;
                // 112 masks the onEffect slot. A value of 32 is what the top of the function sets
                // when changedInstance reported a new callback.
                int onEffectBits = $dirty & 112;
                boolean onEffectChanged = onEffectBits == 32;
                Object it$iv = $composer.rememberedValue();
                // The color callback wraps onEffect, so it is rebuilt whenever onEffect changed.
                // Otherwise it would keep forwarding to an old callback.
                if (onEffectChanged || it$iv == empty) {
                    it$iv = new ColorCallback(onEffect, (byte) 11);
                    $composer.updateRememberedValue(it$iv);
                }
                // The color section receives the current ARGB color and the remembered callback,
                // and takes weight 1.0 inside the column.
                ColorPickerKt.colorSection(colorArgb, (Transform2) it$iv, new WeightModifier(1.0F, true), false, $composer, 0, 8);
                // This inner box uses center alignment and wraps just the two icon buttons that
                // open the slider dialogs.
                BoxPolicy measurePolicy$iv3 = SurfaceDefaults.rememberBoxPolicy(Extensions.centerAlign, top, $composer, 0);
                int currentCompositeKeyHash$iv3 = Long.hashCode($composer.currentHash);
                LocalValueMap localMap$iv3 = $composer.localMap();
                Modifier modifier$iv3 = ModifierUtils.materialize($composer, companion);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy$iv, $composer, measurePolicy$iv3);
                NodeUpdater.set(setLocalMap$iv, $composer, localMap$iv3);
                HashUpdater.setCompositeKeyHash(currentCompositeKeyHash$iv3, $composer, setHash$iv, $composer);
                NodeUpdater.set(setModifier$iv, $composer, modifier$iv3);
                // Built lazily like the tool icons, but at the first composition that reaches this
                // branch, then cached on ComposeHelpers for later passes.
                ImageVector lineWeightIcon = ComposeHelpers.lineWeightIcon;
                if (lineWeightIcon == null) {
                    VectorBuilder iconBuilder = new VectorBuilder("Rounded.LineWeight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.defaultFillType;
                    SolidBrush iconFill = new SolidBrush(ColorConstants.black);
                    IconPathBuilder iconPath = new IconPathBuilder((byte) 0);
                    iconPath.moveTo(20.0F, 15.0F);
                    iconPath.lineTo(4.0F, 15.0F);
                    iconPath.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    iconPath.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                    iconPath.horizontalLineToRelative(16.0F);
                    iconPath.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    iconPath.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                    iconPath.close();
                    iconPath.moveTo(20.0F, 10.0F);
                    iconPath.lineTo(4.0F, 10.0F);
                    iconPath.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    iconPath.verticalLineToRelative(1.0F);
                    iconPath.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    iconPath.horizontalLineToRelative(16.0F);
                    iconPath.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    iconPath.verticalLineToRelative(-1.0F);
                    iconPath.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                    iconPath.close();
                    iconPath.moveTo(20.0F, 4.0F);
                    iconPath.lineTo(4.0F, 4.0F);
                    iconPath.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    iconPath.verticalLineToRelative(2.0F);
                    iconPath.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    iconPath.horizontalLineToRelative(16.0F);
                    iconPath.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    iconPath.lineTo(21.0F, 5.0F);
                    iconPath.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                    iconPath.close();
                    iconPath.moveTo(20.5F, 19.0F);
                    iconPath.horizontalLineToRelative(-17.0F);
                    iconPath.curveToRelative(-0.28F, 0.0F, -0.5F, 0.22F, -0.5F, 0.5F);
                    iconPath.reflectiveCurveToRelative(0.22F, 0.5F, 0.5F, 0.5F);
                    iconPath.horizontalLineToRelative(17.0F);
                    iconPath.curveToRelative(0.28F, 0.0F, 0.5F, -0.22F, 0.5F, -0.5F);
                    iconPath.reflectiveCurveToRelative(-0.22F, -0.5F, -0.5F, -0.5F);
                    iconPath.close();
                    VectorBuilder.addPath(iconBuilder, iconPath.nodes, 0, iconFill);
                    lineWeightIcon = iconBuilder.build();
                    ComposeHelpers.lineWeightIcon = lineWeightIcon;
                }
                String stringRes$iv = PermissionUtilsKt.getStringRes(R.string.ie_line_width, $composer);
                // The width button's click handler captures only labelRes, which is remembered
                // itself, so it is created once and never needs rebuilding when onEffect changes.
                Object lineWidthClick = $composer.rememberedValue();
                if (lineWidthClick == empty) {
                    lineWidthClick = new StateCallback(labelRes, (byte) 16);
                    $composer.updateRememberedValue(lineWidthClick);
                }
                // Shows the line width icon with its localized label. The click leads to the
                // labelRes-driven dialog choice below.
                EmojiHelper.IconButton(lineWeightIcon, stringRes$iv, (Callback2) lineWidthClick, null, false, 0L, 0.0F, $composer, 384, 120);
                ImageVector opacityIcon = MiscIcons.opacityIcon;
                if (opacityIcon == null) {
                    VectorBuilder iconBuilder = new VectorBuilder("Rounded.Opacity", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.defaultFillType;
                    SolidBrush iconFill = new SolidBrush(ColorConstants.black);
                    IconPathBuilder iconPath = new IconPathBuilder((byte) 0);
                    iconPath.moveTo(17.65F, 7.56F);
                    iconPath.lineTo(17.65F, 7.56F);
                    iconPath.lineTo(12.7F, 2.69F);
                    iconPath.curveToRelative(-0.39F, -0.38F, -1.01F, -0.38F, -1.4F, 0.0F);
                    iconPath.lineTo(6.35F, 7.56F);
                    iconPath.lineToRelative(0.0F, 0.0F);
                    iconPath.curveTo(4.9F, 8.99F, 4.0F, 10.96F, 4.0F, 13.13F);
                    iconPath.curveTo(4.0F, 17.48F, 7.58F, 21.0F, 12.0F, 21.0F);
                    iconPath.curveToRelative(4.42F, 0.0F, 8.0F, -3.52F, 8.0F, -7.87F);
                    iconPath.curveTo(20.0F, 10.96F, 19.1F, 8.99F, 17.65F, 7.56F);
                    iconPath.close();
                    iconPath.moveTo(7.75F, 8.99F);
                    iconPath.lineTo(12.0F, 4.81F);
                    iconPath.lineToRelative(4.25F, 4.18F);
                    iconPath.curveToRelative(0.88F, 0.87F, 2.04F, 2.59F, 1.67F, 5.01F);
                    iconPath.horizontalLineTo(6.07F);
                    iconPath.curveTo(5.7F, 11.58F, 6.87F, 9.85F, 7.75F, 8.99F);
                    iconPath.close();
                    VectorBuilder.addPath(iconBuilder, iconPath.nodes, 0, iconFill);
                    opacityIcon = iconBuilder.build();
                    MiscIcons.opacityIcon = opacityIcon;
                }
                String stringRes2 = PermissionUtilsKt.getStringRes(R.string.ie_opacity, $composer);
                // Same pattern as the width button, with its own slot. Its handler is also built
                // only once, since it captures only labelRes.
                Object opacityClick = $composer.rememberedValue();
                if (opacityClick == empty) {
                    opacityClick = new StateCallback(labelRes, (byte) 17);
                    $composer.updateRememberedValue(opacityClick);
                }
                EmojiHelper.IconButton(opacityIcon, stringRes2, (Callback2) opacityClick, null, false, 0L, 0.0F, $composer, 384, 120);
                // Closes the inner box node, so the fill toggle below is placed in the column
                // after the box rather than inside it.
                $composer.endGroup(true);
                // Reached only for stroke kinds. RECT, CIRCLE and POLYGON get the toggle, while
                // LINE, ARROW, FREESTYLE and DASH_LINE get the empty group.
                if (PaintTools.fillableShapes.contains(tool)) {
                    $composer.startReplaceableGroup(-2012780156);
                    // The icon follows the filled snapshot: the fill icon when filled, the reset
                    // icon otherwise.
                    ImageVector fillIcon = filled ? UiHelpers.getFormatColorFillIcon() : ComposeHelpers.getFormatColorResetIcon();
                    String stringRes3 = PermissionUtilsKt.getStringRes(R.string.ie_toggle_fill, $composer);
                    boolean onEffectChanged2 = onEffectBits == 32;
                    Object fillClick = $composer.rememberedValue();
                    // Rebuilt when onEffect changed, like the color callback, because the fill
                    // handler forwards through onEffect.
                    if (onEffectChanged2 || fillClick == empty) {
                        fillClick = new FillCallback(onEffect, (byte) 8);
                        $composer.updateRememberedValue(fillClick);
                    }
                    // The tint also follows filled: active color when on, inactive color when off.
                    EmojiHelper.IconButton(fillIcon, stringRes3, (Callback2) fillClick, null, false, filled ? Colors.active : Colors.inactive, 0.0F, $composer, 0, 88);
                    $composer.endGroup(false);
                } else {
                    $composer.startReplaceableGroup(-2012369809);
                    $composer.endGroup(false);
                }
                // Closes the column node first, then the replaceable group that wrapped the whole
                // stroke branch.
                $composer.endGroup(true);
                $composer.endGroup(false);
            } else {
                // Non-stroke tools still open and close a group here, keeping group positions
                // aligned with stroke passes.
                $composer.startReplaceableGroup(1373671749);
                $composer.endGroup(false);
            }
            // The chip loop lives in its own group. allTools never changes, so each pass performs
            // the same eleven changed-and-remember pairs in the same order.
            $composer.startReplaceableGroup(1291239519);
            Iterable $this$mapTo$iv$iv = (Iterable) PaintTools.allTools;
            // The destination list is presized from allTools, so adding eleven chips needs no
            // resize.
            ArrayList destination$iv$iv = new ArrayList<>(CollectionUtils.collectionSizeOrDefault($this$mapTo$iv$iv, 10));
            for (PaintTool it$iv2 : (Iterable<PaintTool>) $this$mapTo$iv$iv) {
                ImageVector icon$iv = it$iv2.icon;
                String label$iv = PermissionUtilsKt.getStringRes(it$iv2.labelRes, $composer);
                // Each kind in allTools is distinct, so exactly one chip is selected when tool is
                // one of them, and none otherwise.
                boolean selected$iv = tool == it$iv2.kind;
                // The non-short-circuit | makes $composer.changed(tool) run on every pass. With ||
                // it would be skipped whenever onEffect changed, shifting the slots read after it.
                boolean invalid$iv = ($dirty & 112) == 32 | $composer.changed(it$iv2);
                Object onClick$iv = $composer.rememberedValue();
                if (invalid$iv || onClick$iv == empty) {
                    // The per-chip handler captures both onEffect and this tool, so picking a chip
                    // forwards that tool through onEffect.
                    onClick$iv = new ToolSelectCallback(onEffect, it$iv2, (byte) 1);
                    $composer.updateRememberedValue(onClick$iv);
                }
                Callback2 onClick = (Callback2) onClick$iv;
                destination$iv$iv.add(new Chip(icon$iv, label$iv, selected$iv, onClick));
            }
            $composer.endGroup(false);
            // The chip row receives the chips in allTools order.
            EmojiHelper.ChipRow(destination$iv$iv, null, false, $composer, 0, 6);
            // Closes the root box node. The slider dialog composed next is therefore emitted
            // outside the box.
            $composer.endGroup(true);
            // A null value or any id other than the two checked below shows no dialog.
            // ie_line_width selects the width slider, and ie_opacity selects the opacity slider.
            Integer it$iv3 = (Integer) labelRes.getValue();
            if (it$iv3 == null || it$iv3.intValue() != R.string.ie_line_width) {
                if (it$iv3 == null || it$iv3.intValue() != R.string.ie_opacity) {
                    // The empty group for the no-dialog case keeps this position's group structure
                    // the same as when a dialog is shown.
                    $composer.startReplaceableGroup(1045586363);
                    $composer.endGroup(false);
                } else {
                    $composer.startReplaceableGroup(-1351756050);
                    String stringRes4 = PermissionUtilsKt.getStringRes(R.string.ie_opacity, $composer);
                    float opacity = paintOptionsState.opacity;
                    // Opacity is edited on a 0..1 scale, starting from the state's current
                    // opacity.
                    ValueRange valueRange = new ValueRange(0.0F, 1.0F);
                    Object it$iv$iv5 = $composer.rememberedValue();
                    // This filter captures nothing, so it is created once and kept for the life of
                    // this slot.
                    if (it$iv$iv5 == empty) {
                        it$iv$iv5 = new CountingFilter((byte) 1);
                        $composer.updateRememberedValue(it$iv$iv5);
                    }
                    Transform2 transform2 = (Transform2) it$iv$iv5;
                    boolean onEffectChanged3 = ($dirty & 112) == 32;
                    Object onValueChange = $composer.rememberedValue();
                    // The value callback forwards through onEffect, so it is replaced when
                    // onEffect changed, like the other onEffect-bound callbacks.
                    if (onEffectChanged3 || onValueChange == empty) {
                        onValueChange = new ColorCallback(onEffect, (byte) 12);
                        $composer.updateRememberedValue(onValueChange);
                    }
                    Transform2 onValueChange2 = (Transform2) onValueChange;
                    Object onDismiss = $composer.rememberedValue();
                    // The dismiss handler captures only labelRes, so it is created once. It is the
                    // callback the dialog gets for closing.
                    if (onDismiss == empty) {
                        onDismiss = new StateCallback(labelRes, (byte) 15);
                        $composer.updateRememberedValue(onDismiss);
                    }
                    // The dialog gets its localized title, the current opacity, the range, the
                    // remembered filter and the two callbacks.
                    ColorPickerKt.colorPreviewBox(stringRes4, opacity, valueRange, 99, transform2, onValueChange2, (Callback2) onDismiss, $composer, 1600512);
                    $composer.endGroup(false);
                }
            } else {
                $composer.startReplaceableGroup(-1351770143);
                String stringRes5 = PermissionUtilsKt.getStringRes(R.string.ie_line_width, $composer);
                float lineWidth = paintOptionsState.lineWidth;
                // Line width is edited between 2 and 40, starting from the state's current
                // lineWidth.
                ValueRange valueRange2 = new ValueRange(2.0F, 40.0F);
                Object it$iv$iv6 = $composer.rememberedValue();
                if (it$iv$iv6 == empty) {
                    // This filter has its own slot, separate from the opacity one, because the two
                    // branches sit in different groups.
                    it$iv$iv6 = new CountingFilter((byte) 3);
                    $composer.updateRememberedValue(it$iv$iv6);
                }
                Transform2 transform22 = (Transform2) it$iv$iv6;
                boolean onEffectChanged4 = ($dirty & 112) == 32;
                Object onValueChange = $composer.rememberedValue();
                if (onEffectChanged4 || onValueChange == empty) {
                    // The width value callback is also rebuilt when onEffect changed, so slider
                    // moves reach the current callback.
                    onValueChange = new ColorCallback(onEffect, (byte) 13);
                    $composer.updateRememberedValue(onValueChange);
                }
                Transform2 onValueChange2 = (Transform2) onValueChange;
                Object onDismiss = $composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new StateCallback(labelRes, (byte) 18);
                    $composer.updateRememberedValue(onDismiss);
                }
                // Same dialog call as for opacity, with the width title, value and range.
                ColorPickerKt.colorPreviewBox(stringRes5, lineWidth, valueRange2, 18, transform22, onValueChange2, (Callback2) onDismiss, $composer, 1600512);
                $composer.endGroup(false);
            }
        } else {
            // When the body is skipped, nothing is emitted and the content from the last pass
            // stays in place.
            $composer.skipToGroupEnd();
        }
        // A null result means there is no scope to re-run, so no update block is registered.
        ScopeInvalidated endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a block built from the same state, callback and change bits, so this scope
            // can be composed again with the arguments it had.
            endRestartGroup.updateBlock = new StateBlock(paintOptionsState, onEffect, $changed, (byte) 5);
        }
    }

}
