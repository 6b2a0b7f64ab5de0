/*
 * Builds HTML fragments that each hold a canvas, a "download" link and an inline script that draws
 * a Chart.js radar or bar chart on that canvas. One static counter is incremented at the start of
 * every public-facing call, and its value is spliced into the element ids and script variable
 * names, so several fragments can sit on one page without clashing. Each generate method writes
 * the chart options itself and calls private helpers for the labels and datasets text. When the
 * chart's animation completes, the script sets the link's href to a base64 image of the chart, so
 * the link downloads the rendered picture. Titles and bar labels pass through escapeForScript
 * because they are placed inside single-quoted script strings.
 */
package uk.ac.ixvania.cs.subject_choice;

import java.util.List;
import java.util.Map;

public class Diagrams {

    /**
     * Shared by every chart built in this JVM and never reset, so numbering carries on across
     * pages: the first chart gets myChart1/myAnc1, the next myChart2/myAnc2, and so on.
     */
    private static int diagram_counter = 0;

    /**
     * Expects data.get(0) to be the main series; if the list holds more than one map, entries 1
     * and 2 are drawn as the outer and inner dashed bands (see getRadarDatasets). The axis labels
     * are fixed as R, I, A, S, E, C, and each map is read by those same keys. The title gets "
     * (n=<number_of_respondents>)" appended. radius is the maximum radial tick, and the step is
     * fixed at 25, so radius 100 gives rings at 0, 25, 50, 75 and 100.
     */
    static StringBuilder generateRadarChart(List<Map<String, Integer>> data,
                                            String title,
                                            int number_of_respondents,
                                            String border_colour,
                                            String background_colour,
                                            int size,
                                            int radius) {

        // Incremented before any text is built, so every id and variable in this fragment uses the
        // same new value.
        diagram_counter++;
        StringBuilder result = new StringBuilder();
        // The "," appended after the datasets leaves a trailing comma inside the data object,
        // which JavaScript object literals accept. onComplete calls done(), which copies the chart
        // image into the anchor with the matching number, so the download link only gets its
        // target once the chart has been drawn.
        result.append("<p><canvas id=\"myChart" + diagram_counter + "\" width=\"" + size + "\" height=\"" + size + "\"></canvas>").
                append("<a id=\"myAnc" + diagram_counter + "\">download</a></p>").
                append("<script>").
                append("    var ctx" + diagram_counter + " = document.getElementById(\"myChart" + diagram_counter + "\");").
                append("    var myChart" + diagram_counter + " = new Chart(ctx" + diagram_counter + ", {").
                append("        type: 'radar',").
                append("        data: {").
                append("            labels: ['R', 'I', 'A', 'S', 'E', 'C'],").
                append(getRadarDatasets(data, border_colour, background_colour)).
                append("        ,").append("        },").
                append("        options: {").
                append("            responsive: false,").
                append("            title: {").
                append("                text: '" + escapeForScript(title) + " (n=" + number_of_respondents + ")" + "',").
                append("                fontSize: 16,").
                append("                display: true").
                append("            },").
                append("            legend: {").
                append("                display: false").
                append("            },").
                append("            scale: {").
                append("                ticks: {").
                append("                    min: 0,").
                append("max: " + radius + ",").
                append("                    stepSize: 25").
                append("                },").
                append("                pointLabels:{").
                append("                    fontSize: 16,").
                append("                    fontColor: 'black'").
                append("                }").
                append("            },").
                append("            animation: {").
                append("                onComplete: done").
                append("            }").
                append("        }").
                append("    });").
                append("    function done() {").
                append("        var url" + diagram_counter + " = myChart" + diagram_counter + ".toBase64Image();").
                append("        document.getElementById(\"myAnc" + diagram_counter + "\").href=url" + diagram_counter + ";").
                append("    }").
                append("</script>");
        // The builder is returned rather than a String so the caller can append it straight into a
        // larger page.
        return result;
    }

    /**
     * Single-series bar chart. The y axis is fixed from 0 to 100 whatever the data, autoSkip false
     * makes every x label show even when they crowd, and the legend is hidden. labels and data are
     * matched by position, and nothing checks that their lengths agree.
     */
    static StringBuilder generateBarChart(List<String> labels,
                                          List<Integer> data,
                                          String title,
                                          String bar_colour,
                                          int width,
                                          int height) {

        diagram_counter++;
        StringBuilder result = new StringBuilder();
        // Same skeleton as the radar chart, but the labels come from the caller via
        // getBarDiagramLabels instead of being fixed.
        result.append("<p><canvas id=\"myChart" + diagram_counter + "\" width=\"" + width + "\" height=\"" + height + "\"></canvas>").
                append("<a id=\"myAnc" + diagram_counter + "\">download</a></p>").
                append("<script>").
                append("    var ctx" + diagram_counter + " = document.getElementById(\"myChart" + diagram_counter + "\");").
                append("    var myChart" + diagram_counter + " = new Chart(ctx" + diagram_counter + ", {").
                append("        type: 'bar',").
                append("        data: {").
                append(getBarDiagramLabels(labels)).
                append(getBarDatasets(data, bar_colour)).
                append("        ,").append("        },").
                append("        options: {").
                append("            scales: {").
                append("                yAxes: [{").
                append("                    ticks: {").
                append("                        min: 0,").
                append("                        max: 100").
                append("                    }").
                append("                }],").
                append("                xAxes: [{").
                append("                    ticks: {").
                append("                        autoSkip: false").
                append("                    }").
                append("                }]").
                append("            },").
                append("            responsive: false,").
                append("            title: {").
                append("                text: '" + escapeForScript(title) + "',").
                append("                fontSize: 16,").
                append("                display: true").
                append("            },").
                append("            legend: {").
                append("                display: false").
                append("            },").
                append("            animation: {").
                append("                onComplete: done").
                append("            }").
                append("        }").append("    });").
                append("    function done() {").
                append("        var url" + diagram_counter + " = myChart" + diagram_counter + ".toBase64Image();").
                append("        document.getElementById(\"myAnc" + diagram_counter + "\").href=url" + diagram_counter + ";").
                append("    }").
                append("</script>");

        return result;
    }

    /**
     * Two-series variant: data1 and data2 share one set of x labels, and bar i shows data1[i] next
     * to data2[i]. Each series gets its own colour and dataset label. The legend is still hidden,
     * so data_label1 and data_label2 are not shown as a legend.
     */
    static StringBuilder generateBarChart(List<String> labels,
                                          List<Integer> data1,
                                          List<Integer> data2,
                                          String bar_colour1,
                                          String bar_colour2,
                                          String data_label1,
                                          String data_label2,
                                          String title,
                                          int width,
                                          int height) {

        // Shares the counter with the other generators, so ids stay unique even when different
        // chart types are mixed on one page.
        diagram_counter++;
        StringBuilder result = new StringBuilder();
        result.append("<p><canvas id=\"myChart" + diagram_counter + "\" width=\"" + width + "\" height=\"" + height + "\"></canvas>").
                append("<a id=\"myAnc" + diagram_counter + "\">download</a></p>").
                append("<script>").
                append("    var ctx" + diagram_counter + " = document.getElementById(\"myChart" + diagram_counter + "\");").
                append("    var myChart" + diagram_counter + " = new Chart(ctx" + diagram_counter + ", {").
                append("        type: 'bar',").
                append("        data: {").
                append(getBarDiagramLabels(labels)).
                append(getBarDatasets(data1, data2, bar_colour1, bar_colour2, data_label1, data_label2)).
                append("        ,").append("        },").
                append("        options: {").
                append("            scales: {").
                append("                yAxes: [{").
                append("                    ticks: {").
                append("                        min: 0,").
                append("                        max: 100").
                append("                    }").
                append("                }],").
                append("                xAxes: [{").
                append("                    ticks: {").
                append("                        autoSkip: false").
                append("                    }").
                append("                }]").
                append("            },").
                append("            responsive: false,").
                append("            title: {").
                append("                text: '" + escapeForScript(title) + "',").
                append("                fontSize: 16,").
                append("                display: true").
                append("            },").
                append("            legend: {").
                append("                display: false").
                append("            },").
                append("            animation: {").
                append("                onComplete: done").
                append("            }").
                append("        }").append("    });").
                append("    function done() {").
                append("        var url" + diagram_counter + " = myChart" + diagram_counter + ".toBase64Image();").
                append("        document.getElementById(\"myAnc" + diagram_counter + "\").href=url" + diagram_counter + ";").
                append("    }").
                append("</script>");

        return result;
    }

    /**
     * Produces a labels entry with a trailing comma after every element and after the closing
     * bracket: ["Maths", "Art"] becomes labels: ['Maths','Art',], and an empty list gives labels:
     * [],. The final comma separates it from the datasets entry that the caller appends next.
     */
    private static String getBarDiagramLabels(List<String> labels) {

        StringBuilder result = new StringBuilder();
        result.append("labels: [");
        for (String label : labels) {
            result.append("'").append(escapeForScript(label)).append("'").append(",");
        }
        result.append("],");
        return result.toString();
    }

    /**
     * Backslashes and apostrophes are escaped, so the text stays inside its single-quoted string.
     */
    private static String escapeForScript(String text) {
        // Backslashes are replaced first, so the backslashes added for apostrophes are not doubled
        // again: it's becomes it\'s, and a\b becomes a\\b.
        return text.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * data must hold at least one map. If it holds two or more it must hold at least three, since
     * index 2 is read, otherwise get throws IndexOutOfBoundsException. The band datasets are
     * written in the order outer, main, inner, so the inner series is dataset index 2, which is
     * the index named by the "fill:2" that getRadarData adds to the band datasets.
     */
    private static StringBuilder getRadarDatasets(List<Map<String, Integer>> data, String border_colour, String background_colour) {
        StringBuilder result = new StringBuilder();

        result.append("datasets: [");

        // The main series is drawn 3px wide with an empty dash array, i.e. a solid line.
        StringBuilder main_data = getRadarData(data.get(0), border_colour, 3, "[]", background_colour, false);
        if (data.size() > 1) {
            // The bands are drawn 1px wide with a [2, 2] dash pattern and marked outer, so they
            // get the fill setting.
            StringBuilder outer_data = getRadarData(data.get(1), border_colour, 1, "[2, 2]", background_colour, true);
            StringBuilder inner_data = getRadarData(data.get(2), border_colour, 1, "[2, 2]", background_colour, true);

            result.append(outer_data);
            result.append(",");
            result.append(main_data);
            result.append(",");
            result.append(inner_data);
        } else {
            result.append(main_data);
        }

        result.append("]");

        return result;
    }

    /**
     * Wraps the single dataset object in the datasets array; unlike the labels text, no trailing
     * comma is added here.
     */
    private static StringBuilder getBarDatasets(List<Integer> data, String bar_colour) {
        StringBuilder result = new StringBuilder();
        result.append("datasets: [").
                append(getBarData(data, bar_colour)).
                append("]");
        return result;
    }

    private static StringBuilder getBarDatasets(List<Integer> data1,
                                                List<Integer> data2,
                                                String bar_colour1,
                                                String bar_colour2,
                                                String data_label1,
                                                String data_label2) {
        StringBuilder result = new StringBuilder();

        result.append("datasets: [").
                append(getBarData(data1, data2, bar_colour1, bar_colour2, data_label1, data_label2)).
                append("]");

        return result;
    }


    /**
     * Values are written in R, I, A, S, E, C order to line up with the fixed radar labels. A
     * missing key makes Map.get return null, and StringBuilder writes that as the text null.
     * border_dash is inserted unquoted as a script array literal, so callers pass text such as
     * "[]" or "[2, 2]". The colours are placed inside double quotes.
     */
    private static StringBuilder getRadarData(Map<String, Integer> data, String border_colour, int border_width, String border_dash, String background_colour, boolean outer) {
        StringBuilder result = new StringBuilder();

        result.append("    {").
                append("        data: [").
                append(data.get("R")).
                append(",").append(data.get("I")).
                append(",").append(data.get("A")).
                append(",").append(data.get("S")).
                append(",").append(data.get("E")).
                append(",").append(data.get("C")).
                append("        ],").
                append("        borderColor: \"").append(border_colour).append("\",").
                append("        borderWidth:  ").append(border_width).append(",").
                append("        borderDash:  ").append(border_dash).append(",").
                append("        backgroundColor:  \"").append(background_colour).append("\"");
        // getRadarDatasets sets this flag for both the outer and the inner band, so both receive
        // fill:2; the main series gets no fill setting.
        if (outer) result.append(",fill:2");
        result.append("    }");

        return result;
    }

    /**
     * Every value is followed by a comma, so [40, 60] becomes data: [40,60,], which a script array
     * literal reads as two elements. An empty list gives an empty array.
     */
    private static StringBuilder getBarData(List<Integer> data, String bar_colour) {
        StringBuilder result = new StringBuilder();

        result.append("    {").
                append("        data: [");
        for (int i : data) {
            result.append(i);
            result.append(",");
        }
        result.append("        ],").
                append("        backgroundColor:  \"").append(bar_colour).append("\"").
                append("        }");
        return result;
    }

    /**
     * Writes two dataset objects separated by a comma, each with its own colour and label. The two
     * lists are looped over independently, so differing lengths are not detected here.
     */
    private static StringBuilder getBarData(List<Integer> data1,
                                            List<Integer> data2,
                                            String bar_colour1,
                                            String bar_colour2,
                                            String data_label1,
                                            String data_label2) {
        StringBuilder result = new StringBuilder();

        result.append("    {").
                append("        data: [");
        for (int i : data1) {
            result.append(i);
            result.append(",");
        }
        result.append("        ],").
                append("        backgroundColor:  \"").append(bar_colour1).append("\",").
                append("        label:  \"").append(data_label1).append("\"").
                append("        },");


        result.append("    {").
                append("        data: [");
        for (int i : data2) {
            result.append(i);
            result.append(",");
        }
        result.append("        ],").
                append("        backgroundColor:  \"").append(bar_colour2).append("\",").
                append("        label:  \"").append(data_label2).append("\"").
                append("        }");

        return result;
    }

}
