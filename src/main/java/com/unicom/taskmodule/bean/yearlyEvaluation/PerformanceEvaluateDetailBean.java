/*
 * Holds one performance-evaluation detail. The nested PerformReportEvaluateVO carries the comment,
 * evaluation text and code, a numeric id and an evaluated flag, and sits beside a report URL.
 */
package com.unicom.taskmodule.bean.yearlyEvaluation;

import java.io.Serializable;

public class PerformanceEvaluateDetailBean implements Serializable {

    public class PerformReportEvaluateVO implements Serializable {
        public String comment;
        public String evaluate;
        public String evaluateCode;
        public double id;
        public boolean isEvaluate;
    }

    public PerformReportEvaluateVO performReportEvaluateVO;
    public String reportUrl;
}
