package unnamed;

/**
 * Drawing and editing tools; the order of the constants fixes their ordinals.
 */
public enum EditTool {
	MOVE_ZOOM,
	FREESTYLE,   // 自由涂抹
	ARROW,       // 箭头
	LINE,        // 直线
	RECT,        // 矩形
	CIRCLE,
	DASH_LINE,   // 虚线
	POLYGON,     // 多边形
	BLUR,        // 模糊
	PIXELATE,    // 马赛克
	ERASER       // 消除
}
