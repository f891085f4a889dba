/*
 * Holds a program's schedule detail: a ProgramBean plus a list of days. Each day is a
 * ProgramNoticeList with its date strings, an isLive code, a selection flag and its Program
 * entries. Each Program entry has its times, a status code and its own selection flag. Both nested
 * classes are inner, non-static classes, so each Program keeps a hidden reference to its day and
 * each day to its ProgramDetailBean. Java serialization of any one of them therefore carries the
 * enclosing objects along.
 */
package com.elledor.webtv.commonlib.entity.civilized;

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

    public class ProgramNoticeList implements Serializable {

        public int isLive;
        public List<Program> program;
        /**
         * Starts false for each new day. The field is public, so it can be changed directly as
         * well as through setSelected. The accessors are named isSelected and setSelected, so
         * JavaBean-style tools see a property named selected rather than isSelected.
         */
        public boolean isSelected = false;

        public String sDate;
        public String sWeek;
        public String sYear;

        public int getIsLive() {
            return isLive;
        }

        public List<Program> getProgram() {
            return program;
        }

        /**
         * The s after get stays lowercase to match the field sDate, as with getsWeek, getsYear and
         * their setters, so the derived property names line up with the field names.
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

        public class Program implements Serializable {

            public String description;
            public String endTime;
            public String name;
            public String startTime;
            public int status;
            public String sTime;
            /**
             * Follows the same rule as the day flag: false when constructed, public and also
             * changeable through setSelected, and exposed under the property name selected.
             */
            public boolean isSelected = false;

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
