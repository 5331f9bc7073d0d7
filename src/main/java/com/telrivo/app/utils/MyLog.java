/*
 * Logging helpers, including format, which reindents a JSON string by inserting a newline plus
 * indentation after each '{', '[' and ',' and before each '}' or ']'. generateBlank supplies the
 * spaces, four per nesting level, and getExceptionInfo wraps a stack trace between marker lines.
 */
package com.telrivo.app.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 日志工具类
 */
public class MyLog
{

	public static void i(String tag, String msg)
	{
	}

	public static void d(String msg)
	{
	}

	public static void d(String tag, String msg)
	{
	}

	public static void e(String tag, String msg)
	{
	}

	public static void e(String tag, Throwable e)
	{
	}

	// 获取异常信息
	private static String getExceptionInfo(Throwable e)
	{
		// printStackTrace writes into the StringWriter, so the trace can be returned as text.
		final StringWriter sw = new StringWriter();
		final PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		StringBuffer buffer = new StringBuffer();
		buffer.append("---------Crash Log Begin---------\n");
		buffer.append(sw.toString() + "\n");
		buffer.append("---------Crash Log End---------\n");
		return buffer.toString();
	}

	public static String format(String jsonStr)
	{
		int level = 0;
		StringBuilder jsonForMatStr = new StringBuilder(jsonStr);
		// An empty input returns null rather than an empty string.
		if (jsonStr == null || "".equals(jsonStr))
			return null;
		for (int i = 0; i < jsonStr.length(); i++)
		{
			char c = jsonStr.charAt(i);
			if (c == '{' || c == '[')
			{
				level += 4;
				// Indexes come from the original string, so the characters inserted so far
				// (builder length minus original length) are added to map them into the builder.
				// Example: for "{a:1}", after "\n    " goes in at 1, the '}' at index 4 lands at
				// 4+5=9, giving "{\n    a:1\n}".
				jsonForMatStr.insert(i + 1 + (i != 0 ? jsonForMatStr.length() - jsonStr.length() : 0),
						"\n" + generateBlank(level));
			} else if (c == ',')
			{
				jsonForMatStr.insert(i + 1 + (i != 0 ? jsonForMatStr.length() - jsonStr.length() : 0),
						"\n" + generateBlank(level));
			} else if (c == '}' || c == ']')
			{
				// The level drops before the insert, so a closing bracket lines up with the line
				// that opened it.
				level -= 4;
				jsonForMatStr.insert(i + (i != 0 ? jsonForMatStr.length() - jsonStr.length() : 0),
						"\n" + generateBlank(level));
			}
		}
		return jsonForMatStr.toString();
	}

	private static String generateBlank(int level)
	{
		StringBuilder generateBlank = new StringBuilder();
		for (int i = 0; i < level; i++)
		{
			generateBlank.append(" ");
		}
		return generateBlank.toString();
	}

	public static void print(String msg, boolean isOpen)
	{
	}

}
