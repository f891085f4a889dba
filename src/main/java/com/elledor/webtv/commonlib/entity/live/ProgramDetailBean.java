/*
 * Describes one program and its schedule by day: program holds the program itself, programDay
 * holds one ProgramNoticeList per day, and each day holds its list of Program slots. The day and
 * slot types are non-static inner classes, so a day is created through an existing
 * ProgramDetailBean, as in detail.new ProgramNoticeList(), and a slot through an existing day.
 * Both levels carry their own isSelected flag starting at false, and nothing here keeps selection
 * in step between levels or limits it to one entry.
 */
package com.elledor.webtv.commonlib.entity.live;

import java.io.Serializable;
import java.util.List;

public class ProgramDetailBean implements Serializable {
    public ProgramBean program;
    public List<ProgramNoticeList> programDay;

    public ProgramBean getProgram() {
        return program;
    }

    public List<ProgramNoticeList> getProgramDay() {
        return programDay;
    }

    public void setProgram(ProgramBean program) {
        this.program = program;
    }

    public void setProgramDay(List<ProgramNoticeList> programDay) {
        this.programDay = programDay;
    }

    /**
     * As an inner class, each day holds a reference to its enclosing ProgramDetailBean, and Java
     * serialization writes that enclosing object along with the day, which works because the outer
     * class is Serializable as well.
     */
    public class ProgramNoticeList implements Serializable {
        public List<Program> program;
        /**
         * An int whose values this class gives no meaning to; a day that never had it set reports
         * 0.
         */
        public int isLive;
        public String sDate;
        public String sWeek;
        public String sYear;
        public boolean isSelected = false;

        public int getIsLive() {
            return isLive;
        }

        public List<Program> getProgram() {
            return program;
        }

        /**
         * These accessors keep the lowercase s after get or set, as in getsDate and setsYear, so
         * callers must use those exact names.
         */
        public String getsDate() {
            return sDate;
        }

        public String getsWeek() {
            return sWeek;
        }

        public String getsYear() {
            return sYear;
        }


        public boolean isSelected() {
            return isSelected;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }

        public void setProgram(List<Program> program) {
            this.program = program;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setsDate(String sDate) {
            this.sDate = sDate;
        }

        public void setsWeek(String sWeek) {
            this.sWeek = sWeek;
        }

        public void setsYear(String sYear) {
            this.sYear = sYear;
        }

        /**
         * Tied to one ProgramNoticeList instance in the same way the day is tied to its
         * ProgramDetailBean, and serialized together with that day.
         */
        public class Program implements Serializable {
            public boolean isSelected = false;
            public String description;
            public String endTime;
            public String name;
            public String startTime;
            /**
             * sTime sits beside startTime and endTime with no link between them; all three are
             * plain strings that the class never parses or compares.
             */
            public String sTime;
            public int status;

            public String getDescription() {
                return description;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getName() {
                return name;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public String getsTime() {
                return sTime;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setsTime(String sTime) {
                this.sTime = sTime;
            }
        }
    }
}
