package app.picker;

// 仅用作 ListAdapter 构造方法的参数类型
public class Placeholder {
}
