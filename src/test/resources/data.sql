insert into topic values ('t1', 'a.png', 'a.ico', 1, 2, 1), ('t2', 'b.png', null, 1, 1, 1), ('t3', 'c.png', 'c.ico', 0, 0, 1), ('t4', 'd.png', 'd.ico', 1, 0, 0);
insert into level values ('L1', 0, 3), ('L2', 3, 5), ('L3', 5, 99);
-- s1 is 3 years 2 months old, s2 4 years 9 months, s3 has no birthday
insert into student_info values ('s1', 'p1', dateadd(month, -38, current_date)), ('s2', 'p1', dateadd(month, -57, current_date)), ('s3', 'p2', null);
insert into play_title values ('Bronze', 60), ('Silver', 600);
insert into special_playlist values ('L2', 'pl1');
insert into level_task values ('L2', 'pl1', current_date), ('L2', 'pl2', dateadd(day, -1, current_date));
